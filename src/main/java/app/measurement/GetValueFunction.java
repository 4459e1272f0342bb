/*
 * Script functions that read string values from a ConfigStore. Kind 0 looks up a key and falls
 * back to a default, and kind 1 is a container that registers a kind 0 getValue in its properties.
 */
package app.measurement;

import interpreter.Scope;
import java.util.List;
import java.util.Map;
import storage.ConfigStore;

public final class GetValueFunction extends NamedFunction {
    // 0: the "getValue" function itself, 1: the "internal.remoteConfig" object holding it
    public final int kind;
    public final androidx.appcompat.widget.k_2 config;

    public GetValueFunction(androidx.appcompat.widget.k_2 config) {
        super("getValue");
        this.kind = 0;
        this.config = config;
    }

    public GetValueFunction(String str, androidx.appcompat.widget.k_2 config) {
        super("internal.remoteConfig");
        this.kind = 1;
        this.config = config;
        // The nested function shares this config, so both read the same store.
        this.properties.put("getValue", new GetValueFunction(config));
    }

    @Override
    public final Value call(Scope scope, List list) {
        switch (this.kind) {
            case 0:
                Arguments.checkCount("getValue", 2, list);
                // Both arguments are evaluated before the lookup, so the default expression runs
                // even when the key is found.
                Value keyValue = scope.evaluate((Value) list.get(0));
                Value defaultValue = scope.evaluate((Value) list.get(1));
                String key = keyValue.asString();
                String str = null;
                // config.c_4 is cast to ConfigStore and config.b to String, which selects one
                // inner map.
                Map map = (Map) ((ConfigStore) this.config.c_4).values.get((String) this.config.b);
                if (map != null && map.containsKey(key)) {
                    str = (String) map.get(key);
                }
                // A missing map, an absent key or a stored null all return the evaluated second
                // argument.
                return str != null ? new StringValue(str) : defaultValue;
            default:
                return Value.DEFAULT;
        }
    }
}

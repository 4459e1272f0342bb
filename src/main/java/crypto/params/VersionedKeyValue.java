/*
 * Holds an int version and a de.i_2 key value, set through static setters that take the target
 * instance and read back through plain getters. One default instance is created at class load and
 * registered with de.z_2.v; newBuilder, parseFrom and the Builder all begin from it. The dispatch
 * method p returns new instances, builders, the field-name table, the default instance or a parser
 * built once under a class lock.
 */
package crypto.params;

import de.a1_2;
import de.f1_2;
import de.t0_2;

import java.util.Objects;

public final class VersionedKeyValue
    extends de.z_2<VersionedKeyValue, VersionedKeyValue.Builder>
    implements t0_2
{
    /**
     * The numbers in use are 1 and 3; nothing in this class uses 2.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    
    public static final int VERSION_FIELD_NUMBER = 1;

    private static final VersionedKeyValue DEFAULT_INSTANCE;

    /**
     * Starts at de.i_2.b rather than null, and the setter rejects null, so getKeyValue can return
     * the field without a fallback.
     */
    private de.i_2 keyValue_ = de.i_2.b;

    private int version_;

    static
    {
        VersionedKeyValue self = new VersionedKeyValue();
        DEFAULT_INSTANCE = self;
        de.z_2.v(VersionedKeyValue.class, self);
    }

    public static VersionedKeyValue.Builder newBuilder()
    {
        return (VersionedKeyValue.Builder)(DEFAULT_INSTANCE.n());
    }

    public static VersionedKeyValue parseFrom(de.i_2 pg, de.q_2 extReg)
        throws de.c0_2
    {
        return de.z_2.s(DEFAULT_INSTANCE, pg, extReg);
    }

    public static VersionedKeyValue getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    
    /**
     * Any int is stored unchanged, including zero and negative values.
     */
    public static void setVersion(VersionedKeyValue versionedKv, int value)
    {
        versionedKv.version_ = value;
    }

    /**
     * A null value throws NullPointerException in setKeyValueValue and leaves the old value in
     * place.
     */
    public static void setKeyValue(VersionedKeyValue versionedKv, de.i_2 value)
    {
        versionedKv.setKeyValueValue(value);
    }

    public int getVersion()
    {
        return this.version_;
    }

    @Override
    public final Object p(de.z_2.f_2 method, Object arg0, Object arg1)
    {
        de.f1_2 objInfo;
        de.a1_2 parser;

    	switch (method)
        {
            case NEW_MUTABLE_INSTANCE:   return new VersionedKeyValue();
            case NEW_BUILDER:            return new Builder();
            case BUILD_MESSAGE_INFO:
            {
                 // must match the field names declared above
                 Object[] fields = { "version_", "keyValue_" };
                 // The names follow the FIELD_NUMBER order, version_ (1) then keyValue_ (3).
                 objInfo = new f1_2(DEFAULT_INSTANCE, "", fields);
                 return objInfo;
            }
            case GET_DEFAULT_INSTANCE:   return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                // First check without the lock, second under it, so the parser is built exactly
                // once even when threads race.
                if ((parser = PARSER) != null)
                    return parser;
                synchronized (VersionedKeyValue.class)
                {
                    if ((parser = PARSER) != null)
                        return parser;
                    parser = new de.z_2.b_2<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                    return parser;
                }
            }
            // Fixed answer of 1; the SET case keeps no state.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached by every request kind the switch does not handle.
        throw new UnsupportedOperationException();
    }

    /**
     * Volatile so a parser published inside the lock is seen whole by the unlocked fast path.
     */
    private static volatile a1_2<VersionedKeyValue> PARSER;

    public de.i_2 getKeyValue()
    {
        return this.keyValue_;
    }

    private void setKeyValueValue(de.i_2 value)
    {
        Objects.requireNonNull(value);
        this.keyValue_ = value;
    }

    public static final class Builder
        extends de.z_2.a_2<VersionedKeyValue, Builder>
        implements t0_2
    {
        /**
         * Each builder begins from the shared default instance.
         */
        public Builder()
        {
            super(VersionedKeyValue.getDefaultInstance());
        }
    }
    
}

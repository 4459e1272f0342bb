/*
 * Registers one boolean flag, default false, with a FlagFactory bound to the measurement content
 * URI at class load; isEnabled unboxes that flag's get() value.
 */
package app.measurement;

public final class ClickIdentifierFlagSource implements ClickIdentifierFlags {
    public static final Flag clickIdentifierFlag;

    static {
        FlagFactory factory =
                new FlagFactory(null, FlagUris.contentUri("com.google.android.gms.measurement"), false, true);
        clickIdentifierFlag =
                factory.createBoolean("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) clickIdentifierFlag.get()).booleanValue();
    }
}

package app.measurement;

import android.util.Log;

/**
 * Flag whose stored value is a double, under the fixed name measurement.test.double_flag.
 */
public final class DoubleFlag extends Flag {
    public DoubleFlag(FlagFactory flag, Double d) {
        super(flag, "measurement.test.double_flag", d);
    }

    // Parses the stored string as a Double; a malformed value gives null.
    @Override
    public final Object parse(Object obj) {
        Double d = null;
        try {
            d = Double.parseDouble((String) obj);
        } catch (NumberFormatException e) {
            // The error is logged, not rethrown, so a bad stored value yields null rather than a
            // crash.
            Log.e("PhenotypeFlag", "Invalid double value for " + getName() + ": " + ((String) obj));
        }
        return d;
    }
}

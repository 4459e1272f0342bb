package app.util2;

import androidx.fragment.app.Fragment;

/**
 * Joins prefix, the fragment's string form and suffix; a null fragment appears as null.
 */
public final class FragmentStringConcat {
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}

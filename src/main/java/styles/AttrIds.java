/*
 * Holds two public static arrays of integer attribute ids. final fixes only the array references;
 * their elements can still be changed.
 */
package styles;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds {
        public static final int[] attrsSecond =
        { 16842931, 2130969153, 2130969154, 2130969155, 2130969204,
                2130969214, 2130969215 };
        public static final int[] attrsFirst =
        { 2130969138, 2130969564 };

}

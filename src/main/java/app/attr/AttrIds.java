/*
 * Holds two tables of attribute ids, a primary set of nine and a secondary set of twelve, kept as
 * public static arrays whose elements any caller can still overwrite.
 */
package app.attr;

public final class AttrIds {

    /* Attribute id arrays for styled attributes */
    public static final int[] ATTRS_PRIMARY = {
            16842754,
            16842766,
            16842960, 16843233,
            16843379,
            2130968805, 2130968807, 2130968809,
            2130968815
    };
    public static final int[] ATTRS_SECONDARY = {
            2130968801, 2130968802, 2130968803,
            2130968804, 2130968806, 2130968808,
            2130968810, 2130968811,
            2130968812, 2130968813,
            2130968814, 2130968816
    };
}

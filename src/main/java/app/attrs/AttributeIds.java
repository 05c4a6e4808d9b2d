/*
 * Holds one shared, fixed table of integer attribute identifiers in a public static array; the
 * class has no behavior.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] attributeIds = new int[]{
            16843071, 16843072,
            2130968746,
            2130968747,
            2130968748,
            2130968750,
            2130968751,
            2130968752,
            2130968914,
            2130968915,
            2130968917,
            2130968918, 2130968920
    };
}

/*
 * Publishes three fixed int id arrays as shared static constants, each listed in ascending order.
 */
package app.buffer2;

public abstract class AttrIds {
    public static final int[] styleableAttrs = {
            2130969091,
            2130969092,
            2130969093,
            2130969094,
            2130969095,
            2130969096,
            2130969099,
            2130970004,
            2130970071
    };

    public static final int[] appBarAttrs = {
            2130969051,
            2130969091,
            2130969092,
            2130969093,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130970200
    };

    /**
     * Every id here also appears in appBarAttrs, in the same order; this array lacks that array's
     * first and last entries.
     */
    public static final int[] chipAttrs = {
            2130969091,
            2130969092,
            2130969093,
            2130969095,
            2130969096,
            2130969097,
            2130969098
    };
}

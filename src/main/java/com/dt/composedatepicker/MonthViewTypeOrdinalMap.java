/*
 * Static lookup from MonthViewType ordinal to a small case number, filled once when the class
 * loads.
 */
package com.dt.composedatepicker;

public abstract class MonthViewTypeOrdinalMap {
    // Maps MonthViewType ordinals to switch case labels
    public static final int[] $SwitchMap$com$dt$composedatepicker$MonthViewType;

    static {
        // The array length equals the number of constants. Unset slots, such as ordinal 2, stay 0.
        int[] ordinalMap = new int[MonthViewType.values().length];
        ordinalMap[0] = 1;
        ordinalMap[1] = 2;
        // Requires MonthViewType to have at least four constants, or class initialization throws.
        ordinalMap[3] = 3;
        $SwitchMap$com$dt$composedatepicker$MonthViewType = ordinalMap;
    }
}

/*
 * Second static lookup from MonthViewType ordinal to case number, with the same entries as
 * MonthViewTypeOrdinalMap.
 */
package com.dt.composedatepicker;

public abstract class MonthViewTypeOrdinalMapAlt {
    // Maps MonthViewType ordinals to switch case labels
    public static final int[] $SwitchMap$com$dt$composedatepicker$MonthViewType;

    static {
        // Ordinal 2 and any ordinal above 3 stay 0.
        int[] ordinalMap = new int[MonthViewType.values().length];
        ordinalMap[0] = 1;
        ordinalMap[1] = 2;
        // Requires at least four MonthViewType constants, or class initialization throws.
        ordinalMap[3] = 3;
        $SwitchMap$com$dt$composedatepicker$MonthViewType = ordinalMap;
    }
}

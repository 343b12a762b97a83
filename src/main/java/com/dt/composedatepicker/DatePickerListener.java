/*
 * Callbacks for a picker being dismissed or a Date being chosen.
 */
package com.dt.composedatepicker;

import java.util.Date;

public interface DatePickerListener {
    public void onCanceled();
    public void onDateSelected(Date selectedDate);
}

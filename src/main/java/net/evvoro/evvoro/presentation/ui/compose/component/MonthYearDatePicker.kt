/*
 * Shows a dimmed full-screen overlay with a centered inner box and passes the date bounds, initial
 * date, calendar type, brand color and localized button labels to ComposeCalendar inside it. Selection and
 * cancellation come back through a DatePickerListener object whose two overrides forward to the
 * caller's lambdas. The composable keeps no state, so hiding it after either callback is up to the
 * caller.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.dt.composedatepicker.CalendarType
import com.dt.composedatepicker.MonthViewType
import com.dt.composedatepicker.ComposeCalendar
import com.dt.composedatepicker.DatePickerListener
import net.evvoro.evvoro.R
import java.util.Date

@Composable
fun MonthYearDatePicker(
    initialDate: Date,
    startDate: Date? = null,
    endDate: Date? = null,
    type: CalendarType? = CalendarType.ONE_SCREEN_MONTH_AND_YEAR,
    onDateSelected: (selectedDate: Date) -> Unit,
    onCanceled: () -> Unit
) {
    // The outer box fills the whole screen with bg_black at 65% alpha and centers its content, so
    // everything outside the picker area is dimmed.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.bg_black).copy(alpha = 0.65f),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Fractions are taken from the outer box, so a 400 by 800 area gives a 320 by 560 picker
        // region.
        Box(
            Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.7f)
        ) {
            // startDate and endDate default to null and pass through unchanged as tmin and tmax,
            // as does the nullable type.
            ComposeCalendar(
                tmin = startDate,
                tmax = endDate,
                initialDate = initialDate,
                listener = object : DatePickerListener {
                    // invoke() keeps these calls on the parameters instead of the overriding members
                    override fun onDateSelected(date: Date) {
                        onDateSelected.invoke(date)
                    }

                    override fun onCanceled() {
                        onCanceled.invoke()
                    }
                },
                type = type,
                primaryColor = colorResource(R.color.brand_red_primary),
                cancelText = stringResource(R.string.general_cancel),
                okText = stringResource(R.string.general_ok),
                monthViewType = MonthViewType.ONLY_NUMBER_ONE_COLUMN
            )
        }
    }
}

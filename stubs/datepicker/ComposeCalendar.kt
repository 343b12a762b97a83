// Stand-in for compose-date-picker (com.dt.composedatepicker): a month/year picker between optional bounds.
package com.dt.composedatepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

enum class CalendarType { ONE_SCREEN_MONTH_AND_YEAR, ONLY_MONTH, ONLY_YEAR, MONTH_AND_YEAR }

enum class MonthViewType { ONLY_MONTH, ONLY_NUMBER, ONLY_NUMBER_ONE_COLUMN, BOTH_NUMBER_AND_MONTH }

private fun Date.yearMonth() = Calendar.getInstance().let { it.time = this; it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH) }

/**
 * Lists years (and, unless [type] is ONLY_YEAR, the months of the chosen year) between [tmin] and
 * [tmax]; OK reports the first day of the chosen month to [listener].
 */
@Composable
fun ComposeCalendar(
    tmin: Date? = null,
    tmax: Date? = null,
    initialDate: Date = Date(),
    listener: DatePickerListener,
    type: CalendarType? = CalendarType.ONE_SCREEN_MONTH_AND_YEAR,
    primaryColor: Color = Color.Blue,
    cancelText: String = "Cancel",
    okText: String = "OK",
    monthViewType: MonthViewType? = MonthViewType.ONLY_MONTH,
) {
    val min = tmin?.yearMonth() ?: (1900 * 12)
    val max = tmax?.yearMonth() ?: (2100 * 12 + 11)
    var selected by remember { mutableIntStateOf(initialDate.yearMonth().coerceIn(min, max)) }
    val months = DateFormatSymbols.getInstance().months
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Text("${selected / 12}", color = primaryColor, fontWeight = FontWeight.Bold)
        Row(Modifier.weight(1f)) {
            LazyColumn(Modifier.weight(1f)) {
                items((min / 12..max / 12).toList()) { year ->
                    Text("$year", Modifier.fillMaxWidth().clickable { selected = (year * 12 + selected % 12).coerceIn(min, max) }.padding(8.dp),
                        color = if (year == selected / 12) primaryColor else Color.Black)
                }
            }
            if (type != CalendarType.ONLY_YEAR) LazyColumn(Modifier.weight(1f)) {
                items((0..11).filter { selected / 12 * 12 + it in min..max }) { month ->
                    val label = when (monthViewType) {
                        MonthViewType.ONLY_NUMBER, MonthViewType.ONLY_NUMBER_ONE_COLUMN -> "${month + 1}"
                        MonthViewType.BOTH_NUMBER_AND_MONTH -> "${month + 1} ${months[month]}"
                        else -> months[month]
                    }
                    Text(label, Modifier.fillMaxWidth().clickable { selected = selected / 12 * 12 + month }.padding(8.dp),
                        color = if (month == selected % 12) primaryColor else Color.Black)
                }
            }
        }
        Row(Modifier.fillMaxWidth(), Arrangement.End, Alignment.CenterVertically) {
            TextButton({ listener.onCanceled() }) { Text(cancelText, color = primaryColor) }
            TextButton({
                listener.onDateSelected(Calendar.getInstance().apply { clear(); set(selected / 12, selected % 12, 1) }.time)
            }) { Text(okText, color = primaryColor) }
        }
    }
}

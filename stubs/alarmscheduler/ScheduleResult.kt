// Stand-in for the obvarex alarmscheduler library (com.obvarex.alarmscheduler): the outcome of scheduling one alarm.
package com.obvarex.alarmscheduler.model

sealed class ScheduleResult {
    data class Success(val alarmId: Int) : ScheduleResult()

    sealed class Failure : ScheduleResult() {
        /** The exact-alarm permission is missing. */
        data object CannotScheduleExactAlarm : Failure()

        data class Error(val error: Throwable) : Failure()
    }
}

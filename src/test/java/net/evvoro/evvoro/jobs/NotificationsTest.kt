/*
 * Drives the app under Robolectric to check that pushed and scheduled notifications are posted and
 * where their taps lead. Pushes go straight into CloudMessagingService.onMessageReceived, and
 * posted notifications are read back from the shadowed NotificationManager. A notification's tap
 * is the Intent saved in its content PendingIntent, which the tests launch through MainScreen or
 * read for its extras. Local reminders go through the app's alarm scheduler; its alarms are picked
 * out of the shadowed AlarmManager by their AlarmReceiver target and fired by hand. Each test
 * first signs up or starts the app host, and idles the main looper after each step that posts work
 * to it.
 */
package net.evvoro.evvoro.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.obvarex.alarmscheduler.AlarmReceiver
import java.time.Duration
import java.util.Calendar
import java.util.Date
import net.evvoro.evvoro.common.extensions.add
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import java.util.concurrent.TimeUnit
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier
import net.evvoro.evvoro.presentation.enums.RequestCode
import net.evvoro.evvoro.presentation.service.AlarmManager
import net.evvoro.evvoro.presentation.service.CloudMessagingService
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.NotificationsRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.worker.UpdateFCMTokenWorker
import net.evvoro.evvoro.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

/** Push and local notifications and where their taps go. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * These are getters rather than stored values, so they are resolved on each access and use
     * AppDriver.app as it stands at that point in the test, not when the test class is built.
     */
    private val notifications get() = shadowOf(AppDriver.app.getSystemService(NotificationManager::class.java))
    /**
     * The fully qualified android.app.AlarmManager is needed because the imported name
     * AlarmManager refers to the app's own scheduling service.
     */
    private val alarms get() = shadowOf(AppDriver.app.getSystemService(android.app.AlarmManager::class.java))

    /** The alarms that the app's alarm scheduler set (WorkManager sets its own). */
    private fun appAlarms() = alarms.scheduledAlarms.filter { alarm -> alarm.operation?.let { shadowOf(it).savedIntent.component?.className } == AlarmReceiver::class.java.name }

    /**
     * Reads the Intent saved in the shadow of the content PendingIntent without sending it, so
     * each test decides whether to launch it or only inspect its extras.
     */
    private fun Notification.tap(): Intent = shadowOf(contentIntent).savedIntent

    /** Asks for the finish-hike reminder a minute ahead from the running app, and lets the main thread answer. */
    private fun scheduleFinishHikeReminder(scenario: ActivityScenario<MainActivity>) {
        // The scheduling call takes a live Activity as its context, so it runs inside onActivity.
        // Whatever it posts to the main thread only runs once the main looper is idled below.
        scenario.onActivity { activity ->
            AlarmManager.scheduleLocalNotificationAlarm(System.currentTimeMillis() + 60_000,
                NotificationRequestIdentifier.FINISH_HIKE, emptyList(), emptyList(), hashMapOf(), activity)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * setupService takes the service through its creation before the message is handed over. The
     * RemoteMessage carries the given pairs as its data map, and the builder's argument only fills
     * its required destination.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(CloudMessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("evvoro@fcm.googleapis.com").setData(mapOf(*data)).build())

    /**
     * Tapping the push must open the Me tab with a NotificationsRootFragment among the activity's
     * fragments. A second of main-looper time lets the launch settle before the check.
     */
    @Test
    fun aPushNotificationOpensItsLinkInTheNotificationList() {
        AppDriver.signup("pia")
        push("gcm.n.e" to "1", "gcm.n.title" to "New follower", "gcm.n.body" to "Bo follows you", "url" to "https://forum.example/t/1")
        val shown = notifications.getNotification(RequestCode.FIREBASE_CLOUD_MESSAGE.code)
        assertEquals("New follower", shown.extras.getString(Notification.EXTRA_TITLE))

        MainScreen.launch(shown.tap()).use { scenario ->
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            scenario.onActivity { activity ->
                assertEquals(R.id.menu_item_me, activity.binding.bottomNavigationView.selectedItemId)
                assertTrue(activity.supportFragmentManager.fragments.any { it is NotificationsRootFragment })
            }
        }
    }

    /** A second push while the first is still shown: the notification's tap carries the second link. */
    @Test
    fun aSecondPushOpensItsOwnLink() {
        AppDriver.signup("pio")
        push("gcm.n.e" to "1", "gcm.n.title" to "New follower", "gcm.n.body" to "Bo follows you", "url" to "https://forum.example/t/1")
        push("gcm.n.e" to "1", "gcm.n.title" to "New comment", "gcm.n.body" to "Bo commented", "url" to "https://forum.example/t/3")
        // Both pushes are posted under the one id RequestCode.FIREBASE_CLOUD_MESSAGE.code, so the
        // second replaces the first. This lookup therefore returns the second, whose tap must
        // carry the second url under IntentKey.URL.
        val shown = notifications.getNotification(RequestCode.FIREBASE_CLOUD_MESSAGE.code)
        assertEquals("https://forum.example/t/3", shown.tap().getStringExtra(IntentKey.URL.key))
    }

    /** Mark as read with more notifications than the list's first page holds: every one is read, and the unread count clears. */
    @Test
    fun markAsReadWithMoreNotificationsThanOnePageReadsThemAll() {
        val me = AppDriver.signup("pem")
        val now = java.time.Instant.now()
        // Each row is added straight to the server's notifications table for this user, with fresh
        // random ids for both the row and its notification so that none collide.
        repeat(13) { i ->
            MainScreen.add("notifications", """{"userID":"${me.id}","notificationID":"${java.util.UUID.randomUUID()}","notification":{"id":"${java.util.UUID.randomUUID()}",
                "title":"Bo clapped $i","body":"","ctaURL":"","startAt":"$now","endAt":"$now","category":"notification","isAdmin":false}}""")
        }
        // the list opens without a link; its first page holds 12 of the 13
        val list = Intent(AppDriver.app, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra(IntentKey.URL.key, null as String?)
        MainScreen.launch(list).use { scenario ->
            MainScreen.waitText(scenario, "Bo clapped")
            AppDriver.tap("Mark as read")
            // The unread count in preferences reaching zero shows that the app took the server's
            // answer. Only then is every stored row, not just the first page's rows, required to
            // carry readAt.
            AppDriver.waitFor { PreferencesHelper.numUnreadNotifications == 0 }
            assertTrue(GpsSession.stored("notifications").all { it.has("readAt") })
        }
    }

    /** A rotation while the pushed link's page is open keeps that one page (the notification list does not open the link again). */
    @Test
    fun aRotationDoesNotOpenTheLinkAgain() {
        AppDriver.signup("pim")
        push("gcm.n.e" to "1", "gcm.n.title" to "New follower", "gcm.n.body" to "Bo follows you", "url" to "https://forum.example/t/3")
        // The tap opens the pushed link as one ProgressWebViewFragment. recreate rebuilds the
        // activity with the same intent, and the count must still be one afterwards.
        MainScreen.launch(notifications.getNotification(RequestCode.FIREBASE_CLOUD_MESSAGE.code).tap()).use { scenario ->
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The count is taken afresh on each call, so after recreation it counts the new
            // activity's fragments.
            fun pages() = MainScreen.fragments(scenario).count { it is ProgressWebViewFragment }
            assertEquals(1, pages())
            scenario.recreate()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(1, pages())
        }
    }

    /**
     * A push whose data holds only a url, with none of the gcm.n.* title and body keys, must leave
     * the notification list empty.
     */
    @Test
    fun aDataOnlyPushShowsNothing() {
        AppDriver.signup("pat")
        push("url" to "https://forum.example/t/2")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theTokenWorkerSendsTheDeviceTokenForTheUser() {
        val user = AppDriver.signup("tom")
        // Launching and closing the main screen is the step expected to enqueue the token work.
        // The test then waits until the server has stored a token row whose userID is this user's
        // id.
        MainScreen.launch().close()
        val work = WorkManager.getInstance(AppDriver.app).getWorkInfosForUniqueWork(UpdateFCMTokenWorker.workerName)
        AppDriver.waitFor { tokens().any { it.get("userID")?.asString == user.id.toString() } }
        // The future is read only after the wait. single() requires exactly one work entry under
        // the unique name, and that entry must still be ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, work.get().single().state)
    }

    /** The server's stored notification tokens (the stand-in keeps them in its "notificationTokens" table). */
    private fun tokens(): Collection<JsonObject> = GpsSession.stored("notificationTokens")

    @Test
    fun theAppOpenReminderFiresAndItsTapOpensExplore() {
        AppDriver.signup("amy")
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the user allowed "Alarms & reminders"
        MainScreen.launch().use { scenario ->
            scenario.onActivity { it.binding.bottomNavigationView.selectedItemId = R.id.menu_item_me }
        }
        // What the app does each time it comes to the foreground; time passes and the system fires it.
        UserNotificationManager.scheduleAppOpenReminderNotification(Date().add(14, Calendar.DATE))
        // last() takes the most recent alarm from the app's scheduler. It must fall more than 13
        // days ahead, which a date 14 days out meets even after some milliseconds have passed.
        val alarm = appAlarms().last()
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + Duration.ofDays(13).toMillis())
        // Firing the shadowed alarm delivers its intent to AlarmReceiver, and idling the main
        // looper lets the receiver post its notification.
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()

        val shown = notifications.allNotifications.single()
        // The identifier travels in the tap intent as an int under IntentKey.ALARM, with 0 used
        // when it is absent. init turns it back into a NotificationRequestIdentifier, whose name
        // must start with APP_OPEN_REMINDER.
        val identifier = NotificationRequestIdentifier.init(shown.tap().getIntExtra(IntentKey.ALARM.key, 0))
        assertTrue("$identifier", identifier.toString().startsWith("APP_OPEN_REMINDER"))
        // The Me tab was selected before the alarm, so landing on Explore shows that the tap moved
        // the tab.
        MainScreen.launch(shown.tap()).use { scenario ->
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            scenario.onActivity { assertEquals(R.id.menu_item_explore, it.binding.bottomNavigationView.selectedItemId) }
        }
    }

    @Test
    fun withoutExactAlarmsTheUserIsSentToTheSystemSettings() {
        AppDriver.signup("ivy")
        // With exact alarms refused, asking for the reminder must show a
        // MaterialAlertDialogFragment. After the screen closes, the app's scheduler must hold no
        // alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        MainScreen.launch().use { scenario ->
            scheduleFinishHikeReminder(scenario)
            scenario.onActivity { activity ->
                assertTrue(activity.supportFragmentManager.fragments.any { it is MaterialAlertDialogFragment })
            }
        }
        assertTrue(appAlarms().isEmpty())
    }

    /** The exact-alarm question, shown while the phone turns, still leads to the system settings. */
    @Test
    fun theExactAlarmQuestionKeepsItsButtonsWhenThePhoneTurns() {
        AppDriver.signup("ike")
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        MainScreen.launch().use { scenario ->
            scheduleFinishHikeReminder(scenario)
            // The activity is rebuilt while the exact-alarm question is up. Tapping its
            // open-settings button by its text afterwards must still start the
            // schedule-exact-alarm settings action.
            scenario.recreate()
            AppDriver.tap(AppDriver.app.getString(R.string.alert_view_action_open_system_settings))
            // nextStartedActivity takes the next recorded activity start off the shadow
            // application, or gives null if there is none.
            assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(AppDriver.app).nextStartedActivity?.action)
        }
    }

    @Test
    fun anAlarmWithoutAnIdentifierPostsNothing() {
        AppHost.start()
        // Only the app host is started, with no user. The alarm task is called directly with a
        // payload that has titleData but no identifier, and it must post no notification.
        AlarmManager.LocalNotificationAlarmTask(AppDriver.app).onAlarmFires(AlarmManager.ALARM_TYPE, app.alarm.DataPayload(mapOf("titleData" to listOf("x"))))
        assertNull(notifications.allNotifications.firstOrNull())
    }
}

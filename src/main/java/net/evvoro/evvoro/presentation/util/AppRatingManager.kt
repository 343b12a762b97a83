package net.evvoro.evvoro.presentation.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.dialog.DialogOptions
import com.suddenh4x.ratingdialog.preferences.PreferenceUtil
import com.suddenh4x.ratingdialog.preferences.RatingThreshold
import java.util.Date
import java.util.concurrent.TimeUnit
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.IntentAction
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.PackageName
import net.evvoro.evvoro.presentation.util.extensions.isInstalledFromGalaxyStore
import net.evvoro.evvoro.presentation.util.extensions.openGooglePlay
import net.evvoro.evvoro.presentation.util.extensions.safeRegisterReceiver
import net.evvoro.evvoro.presentation.util.extensions.safeStartActivity

object AppRatingManager {
    private const val MIN_DAY_TO_SHOW_AGAIN = 7
    private const val MIN_LAUNCH_TO_SHOW_AGAIN = 5
    private const val NUMBER_OF_APP_LAUNCH = 5
    private const val NUMBER_OF_DAY = 30

    private lateinit var googlePlayAppRatingBuilder: AppRating.Builder

    /** Deep link for the Galaxy Store in-app review, received with the review authority */
    internal var deeplinkUrlForGalaxyStoreInAppReview: String? = null
    private lateinit var galaxyStoreInAppReviewAuthorityReceiver: BroadcastReceiver
    private var condition: (() -> Boolean)? = null
    private var fallbackToStore = false

    /** Initialize [googlePlayAppRatingBuilder] with the given [condition] */
    private fun initGooglePlayAppRatingBuilder(
        activity: Activity,
        condition: (() -> Boolean)?
    ) {
        val builder = AppRating.Builder()
        builder.ctx = activity
        val dialogOptions = DialogOptions()
        builder.dialogOptions = dialogOptions
        builder.reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        dialogOptions.useGoogleInAppReview = true
        Log.i("awesome_app_rating", activity.getString(R.string.rating_log_use_google_in_app_review))
        dialogOptions.googleInAppReviewCompleteListener = { completed ->
            // Review flow not completed: use the Galaxy Store review or the store page instead
            if (!completed) {
                if (activity.isInstalledFromGalaxyStore()) {
                    startGalaxyStoreInAppReviewActivity(activity)
                } else if (fallbackToStore) {
                    activity.openGooglePlay()
                }
            }
        }
        builder.setTheme(activity)
        if (condition != null) {
            dialogOptions.customCondition = condition
            Log.d("awesome_app_rating", activity.getString(R.string.rating_log_set_custom_condition))
        } else {
            builder.setCondition()
        }
        googlePlayAppRatingBuilder = builder
    }

    /** Check if the app has the authority to show in-app review by Galaxy Store */
    private fun checkReviewAuthorityByGalaxyStore(context: Context) {
        if (deeplinkUrlForGalaxyStoreInAppReview == null && isSamsungGalaxyStoreReviewAvailable(context)) {
            context.sendBroadcast(
                Intent(IntentAction.GALAXY_STORE_REQUEST_INAPP_REVIEW_AUTHORITY.action).apply {
                    setPackage(PackageName.SAMSUNG_GALAXY_STORE.packageName)
                    putExtra(IntentKey.CALLER_PACKAGE.key, context.packageName)
                }
            )
        }
    }

    /** Check if Samsung Galaxy Store review is available on the device */
    private fun isSamsungGalaxyStoreReviewAvailable(context: Context): Boolean {
        val reviewFlag = runCatching {
            context.packageManager.getApplicationInfo(PackageName.SAMSUNG_GALAXY_STORE.packageName, PackageManager.GET_META_DATA)
                .metaData.getInt("com.sec.android.app.samsungapps.review.inappReview", 0)
        }.getOrElse { return false }
        return reviewFlag > 0
    }

    /** Register a broadcast receiver to receive the in-app review authority from Galaxy Store */
    private fun registerGalaxyStoreInAppReviewAuthorityReceiver(
        context: Context
    ) {
        if (deeplinkUrlForGalaxyStoreInAppReview == null && isSamsungGalaxyStoreReviewAvailable(context)) {
            if (::galaxyStoreInAppReviewAuthorityReceiver.isInitialized) {
                runCatching { context.applicationContext.unregisterReceiver(galaxyStoreInAppReviewAuthorityReceiver) }
            }
            galaxyStoreInAppReviewAuthorityReceiver = object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent?
                ) {
                    deeplinkUrlForGalaxyStoreInAppReview = intent?.getStringExtra(IntentKey.DEEP_LINK_URI.key)
                    if (intent != null) {
                        val errorCode = intent.getIntExtra(IntentKey.ERROR_CODE.key, 0)
                        if (errorCode > 0) {
                            val hasAuthority = intent.getBooleanExtra(IntentKey.HAS_AUTHORITY.key, false)
                            Log.e(TAG, "Failed to check Galaxy Store in-app review authority "+
                                    "(hasAuthority: $hasAuthority) with error code: ${errorCode}")
                        }
                    }

                    if (deeplinkUrlForGalaxyStoreInAppReview != null && context != null) {
                        startGalaxyStoreInAppReviewActivity(context)
                    }
                }
            }

            context.applicationContext.safeRegisterReceiver(
                galaxyStoreInAppReviewAuthorityReceiver,
                IntentFilter().apply {
                    addAction(IntentAction.GALAXY_STORE_RESPONSE_INAPP_REVIEW_AUTHORITY.action)
                },
                exported = true,
            )
        }
    }

    /** Set the condition for showing the app rating dialog */
    private fun AppRating.Builder.setCondition(): AppRating.Builder {
        /* Number of days before prompt the user to rate the app */
        Log.v("awesome_app_rating", ctx.getString(R.string.rating_log_set_minimum_days, NUMBER_OF_DAY))
        val preferences: SharedPreferences = ctx.getSharedPreferences(
            "awesome_app_rate", Context.MODE_PRIVATE
        )
        var editor = preferences.edit()
        editor.putInt("minimum_days", NUMBER_OF_DAY)
        editor.apply()

        /* Number of times before prompting the user to rate the app */
        Log.v("awesome_app_rating", ctx.getString(R.string.rating_log_set_minimum_launch_times, NUMBER_OF_APP_LAUNCH))
        editor = ctx
            .getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
            .edit()
        editor.putInt(
            "minimum_launch_times", NUMBER_OF_APP_LAUNCH
        )
        editor.apply()

        /* Minimum days to show the prompt of rating once again after the user chose to rate later */
        Log.v("awesome_app_rating", ctx.getString(R.string.rating_log_set_minimum_days_to_show_again, MIN_DAY_TO_SHOW_AGAIN))
        editor = ctx
            .getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
            .edit()
        editor.putInt(
            "minimum_days_to_show_again", MIN_DAY_TO_SHOW_AGAIN
        )
        editor.apply()

        /* Minimum launch count to show the prompt of rating once again after the user chose to rate later */
        Log.v("awesome_app_rating", ctx.getString(R.string.rating_log_set_minimum_launch_times_to_show_again, MIN_LAUNCH_TO_SHOW_AGAIN))
        editor = ctx
            .getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
            .edit()
        editor.putInt(
            "minimum_launch_times_to_show_again", MIN_LAUNCH_TO_SHOW_AGAIN
        )
        editor.apply()
        return this
    }

    /** Set the icon and texts of the app rating dialog */
    private fun AppRating.Builder.setTheme(activity: Activity): AppRating.Builder {
        val resources = activity.resources
        dialogOptions.icon = resources.getDrawable(R.drawable.ic_splash_screen_icon, null)
        Log.d("awesome_app_rating", ctx.getString(R.string.rating_log_set_dialog_theme))
        val options = dialogOptions
        options.titleTextId = R.string.app_rating_view_title_how_would_you_rate_the_app
        options.rateLaterButton.textId = R.string.alert_view_action_next_time
        options.messageTextId = R.string.app_rating_view_text_did_you_like_the_evvoro
        options.confirmButton.textId = R.string.general_ok
        options.feedbackTitleTextId = R.string.app_rating_view_text_please_tell_us_what_you_think
        options.mailFeedbackButton.textId = R.string.app_rating_view_button_leave_a_comment
        // No rating threshold
        options.ratingThreshold = RatingThreshold.NONE
        Log.d("awesome_app_rating", ctx.getString(R.string.rating_log_set_rating_threshold, 0 / 2.0f))
        return this
    }

    /** Start the in-app review activity from Galaxy Store */
    internal fun startGalaxyStoreInAppReviewActivity(context: Context): Boolean {
        if (deeplinkUrlForGalaxyStoreInAppReview == null) {
            checkReviewAuthorityByGalaxyStore(context)
            return false
        } else {
            val inAppReviewIntent = Intent().apply {
                data = deeplinkUrlForGalaxyStoreInAppReview?.let { Uri.parse(it) }
                setPackage(PackageName.SAMSUNG_GALAXY_STORE.packageName)
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                )
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.safeStartActivity(inAppReviewIntent)
            return true
        }
    }

    /**
     * Initialize the app rating manager with the given [activity].
     *
     * @param condition Optional custom condition to show the dialog again. If set to null,
     * the day and launch conditions defined by this object [AppRatingManager] are stored.
     */
    fun initialize(
        activity: Activity,
        condition: (() -> Boolean)? = null
    ) {
        this.condition = condition
        // Initialize the Google Play app rating builder
        initGooglePlayAppRatingBuilder(activity, condition)
        // Register a broadcast receiver for Galaxy Store in-app review authority
        registerGalaxyStoreInAppReviewAuthorityReceiver(activity)
    }

    /**
     * Shows the app rating dialog using the [googlePlayAppRatingBuilder], if it was initialized.
     *
     * @param fallbackToStore Whether to open Google Play when the review flow is not completed
     * and the app was not installed from Galaxy Store.
     */
    fun show(fallbackToStore: Boolean) {
        this.fallbackToStore = fallbackToStore
        if (::googlePlayAppRatingBuilder.isInitialized) {
            googlePlayAppRatingBuilder.show()
        }
    }

    /**
     * Show the app rating dialog if it meets the conditions stored in the rating preferences.
     *
     * This function should be called after calling [initialize].
     */
    fun showIfMeetsConditions(isAppLaunch: Boolean) {
        if (!isAppLaunch) {
            googlePlayAppRatingBuilder.dialogOptions.countAppLaunch = false
            Log.d("awesome_app_rating", googlePlayAppRatingBuilder.ctx.getString(R.string.rating_log_disable_count_app_launch))
        } else {
            googlePlayAppRatingBuilder.dialogOptions.countAppLaunch = true
        }
        val builder = googlePlayAppRatingBuilder
        val options = builder.dialogOptions
        val context = builder.ctx

        // If that dialog is already visible, don't show it again.
        if (context is FragmentActivity) {
            val fm = context.supportFragmentManager
            val prev = fm.findFragmentByTag("AwesomeAppRatingDialog")
            if (prev != null) {
                Log.i("awesome_app_rating", context.getString(R.string.rating_log_dialog_already_shown))
                return
            }
        }

        // Increment the launch counter if enabled
        if (options.countAppLaunch) {
            Log.d("awesome_app_rating", context.getString(R.string.rating_log_count_app_launch))
            val launchTimes = context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
                .getInt("launch_times", 0) + 1
            val editor = context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
            editor.putInt("launch_times", launchTimes)
            editor.apply()
            Log.v("awesome_app_rating", context.getString(R.string.rating_log_launch_times, launchTimes))
        } else {
            Log.i("awesome_app_rating", context.getString(R.string.rating_log_app_launch_not_counted))
        }
        Log.i("awesome_app_rating", context.getString(R.string.rating_log_check_show_dialog))

        // Get the shared preferences
        val hasAgreedShowDialog = PreferenceUtil.get(context).getBoolean("dialog_agreed", false)
        val hasAgreedDoNotShowDialog = PreferenceUtil.get(context).getBoolean("dialog_do_not_show_again", false)

        // If the timestamp is not already set, set it to the current time
        var timestamp = PreferenceUtil.get(context).getLong("timestamp", -1L)
        if (timestamp == -1L) {
            Log.d("awesome_app_rating", context.getString(R.string.rating_log_first_launch_timestamp))
            timestamp = System.currentTimeMillis()
            val editor = PreferenceUtil.get(context).edit()
            editor.putLong("timestamp", timestamp)
            editor.apply()
        }
        val hasSelectedLater = PreferenceUtil.get(context).getBoolean("dialog_show_later", false)

        // Days since the stored timestamp
        val dateFirstLaunch = Date(timestamp)
        val dateNow = Date(System.currentTimeMillis())
        val daysCount = TimeUnit.MILLISECONDS.toDays(dateNow.time - dateFirstLaunch.time)

        // Log the variables
        Log.v("awesome_app_rating", context.getString(R.string.rating_log_dialog_agreed, hasAgreedShowDialog))
        Log.v("awesome_app_rating", context.getString(R.string.rating_log_dialog_do_not_show_again, hasAgreedDoNotShowDialog))

        // Determine if the dialog should be shown
        val shouldShow: Boolean = if (hasSelectedLater) {
            Log.d("awesome_app_rating", context.getString(R.string.rating_log_dialog_show_later))
            Log.v("awesome_app_rating", context.getString(R.string.rating_log_show_again_days_count, daysCount))
            val conditionToShowAgain = options.customConditionToShowAgain
            val isConditionToShowAgain: Boolean
            if (conditionToShowAgain != null) {
                isConditionToShowAgain = conditionToShowAgain()
                Log.i("awesome_app_rating", context.getString(R.string.rating_log_custom_condition_show_again_result, isConditionToShowAgain))
            } else {
                Log.d("awesome_app_rating", context.getString(R.string.rating_log_no_custom_condition_show_again))
                isConditionToShowAgain = true
            }
            // Minimum days and launch times required to show the dialog again
            isConditionToShowAgain
                    && !hasAgreedShowDialog
                    && !hasAgreedDoNotShowDialog
                    && daysCount >= PreferenceUtil.get(context).getInt("minimum_days_to_show_again", 14)
                    && PreferenceUtil.get(context).getInt("launch_times", 0) >=
                    PreferenceUtil.get(context).getInt("minimum_launch_times_to_show_again", 5)
        } else {
            // Check the default condition
            val defaultCondition = options.customCondition
            val isDefaultCondition: Boolean
            if (defaultCondition != null) {
                isDefaultCondition = defaultCondition()
                Log.i("awesome_app_rating", context.getString(R.string.rating_log_custom_condition_result, isDefaultCondition))
            } else {
                Log.d("awesome_app_rating", context.getString(R.string.rating_log_no_custom_condition))
                isDefaultCondition = true
            }
            if (isDefaultCondition) {
                Log.v("awesome_app_rating", context.getString(R.string.rating_log_show_dialog_days_count, daysCount))
                Log.d("awesome_app_rating", context.getString(R.string.rating_log_check_minimum_days_and_launch_times))
                // Minimum days and launch times required to show the dialog
                (!hasAgreedShowDialog
                        && !hasAgreedDoNotShowDialog
                        && daysCount >= PreferenceUtil.get(context).getInt("minimum_days", 3)
                        && PreferenceUtil.get(context).getInt("launch_times", 0) >=
                        PreferenceUtil.get(context).getInt("minimum_launch_times", 5))
            } else {
                false
            }
        }
        if (shouldShow) {
            Log.i("awesome_app_rating", context.getString(R.string.rating_log_show_dialog))
            builder.show()
        } else {
            Log.i("awesome_app_rating", context.getString(R.string.rating_log_dialog_not_shown))
        }
    }
}

/*
 * Routes clicks from several dialogs through one DialogInterface.OnClickListener, picking the
 * action by kind and casting first, second and third to the types that action needs. Kind 0 goes
 * to MwmActivity's URI confirm handler, and kind 1 goes to StoragePathFragment's path confirm
 * handler. Any other kind handles the rating dialog's positive answer. There, the star count from
 * RatingDialogHelper is compared with the options' threshold, and RatingDialogHelper then shows
 * either the store dialog or one of two feedback dialogs.
 */
package app.quadetix

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.quadetix.settings.StoragePathFragment
import com.suddenh4x.ratingdialog.dialog.DialogOptions
import com.suddenh4x.ratingdialog.dialog.DialogType
import com.suddenh4x.ratingdialog.preferences.RatingThreshold
import rating.RatingDialogHelper

/**
 * The three payload slots hold different types for each kind. If kind and payload don't match, the
 * mismatch shows up as a ClassCastException only when a button is clicked, not at construction.
 */
class AppDialogClickListener(val kind: Int, val first: Any, val second: Any, val third: Any) :
    DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") MwmActivity.onOpenUriConfirmClick(
                    first as MwmActivity,
                    second as Uri,
                    third as String,
                    dialog,
                    which
                )
            }

            1 -> {
                // The secondary constructor stores path in second and the context string in third.
                // Reading third before second here passes the handler its arguments in the order
                // that constructor received them.
                @Suppress("UNCHECKED_CAST") StoragePathFragment.onPathConfirmClick(
                    first as StoragePathFragment,
                    third as String,
                    second as String,
                    dialog,
                    which
                )
            }

            else -> {
                val appcompatDialog = first as androidx.appcompat.app.j_2
                val givenOptions: DialogOptions = second as DialogOptions
                val activity = third as FragmentActivity
                val message: String = appcompatDialog.context.getString(2131954806)
                Log.d("awesome_app_rating", message)
                givenOptions.c().javaClass
                var info: String = appcompatDialog.context.getString(2131954807)

                Log.i("awesome_app_rating", info)

                val customPositiveRate: RatingThreshold = givenOptions.ratingThreshold

                // The threshold is half the threshold's ordinal. With ordinal 7 the threshold is
                // 3.5, so 4 stars lead to the store dialog and 3 stars to feedback. With ordinal
                // 0, every rating goes to the store.
                val countStarRate = RatingDialogHelper.selectedRating

                // Each threshold step stands for half a star
                if (countStarRate >= (customPositiveRate.ordinal / 2f)) {
                    info = appcompatDialog.context.getString(2131954803)
                    Log.i("awesome_app_rating", info)
                    RatingDialogHelper.showRatingDialog(
                        givenOptions,
                        DialogType.RATING_STORE,
                        activity
                    )
                } else {
                    // Both feedback branches save the same flag before showing their dialog, and
                    // the store branch saves nothing. The type is FEEDBACK_CUSTOM when R() returns
                    // true and FEEDBACK_MAIL otherwise.
                    if (givenOptions.R()) {
                        info = appcompatDialog.context.getString(2131954804)
                        Log.i("awesome_app_rating", info)

                        val message = appcompatDialog.context.getString(2131954783)
                        Log.d("awesome_app_rating", message)

                        // Remember that the user agreed to the dialog
                        val sharedPrefsKey: String = "awesome_app_rate"
                        val sharedPreferences = appcompatDialog.context
                            .getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putBoolean("dialog_agreed", true)
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so later reads see the flag even before the write
                        // finishes.
                        editor.apply()

                        RatingDialogHelper.showRatingDialog(
                            givenOptions,
                            DialogType.FEEDBACK_CUSTOM,
                            activity
                        )
                    } else {
                        info = appcompatDialog.context.getString(2131954805)
                        Log.i("awesome_app_rating", info)

                        val message = appcompatDialog.context.getString(2131954783)
                        Log.d("awesome_app_rating", message)

                        // Remember that the user agreed to the dialog
                        val sharedPrefsKey: String = "awesome_app_rate"
                        val sharedPreferences = appcompatDialog.context
                            .getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putBoolean("dialog_agreed", true)
                        editor.apply()

                        RatingDialogHelper.showRatingDialog(
                            givenOptions,
                            DialogType.FEEDBACK_MAIL,
                            activity
                        )
                    }
                }
            }
        }

    }


    constructor(
        fragment: StoragePathFragment,
        context: String,
        path: String
    ) : this(1, fragment, path, context)

}

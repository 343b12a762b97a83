/*
 * Dispatches dialog button clicks by kind, passing the stored activity and a target object cast to
 * the type each handler expects. Kinds 0 and 1 go to MwmActivity's routing-stop and URI handlers,
 * and kind 2 goes to SplashActivity's error handler. Kind 3 is set only by the EditText
 * constructor. It hands the feedback field's text to the feedback button's listener, or logs an
 * error when there is none.
 */
package app.quadetix

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.Log
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.quadetix.sdk.routing.RoutingController
import com.suddenh4x.ratingdialog.buttons.CustomFeedbackButton

class FeedbackDialogClickListener : DialogInterface.OnClickListener {
    val kind: Int
    val wrapper_1: FragmentActivity
    val wrapper: Any
    var button: CustomFeedbackButton? = null

    /**
     * kind is stored as given, and target must be the type that kind casts to, or the click throws
     * ClassCastException.
     */
    constructor(activity: AppCompatActivity, target: Any, kind: Int) {
        this.kind = kind
        wrapper_1 = activity
        wrapper = target
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") MwmActivity.onRoutingStopClick(
                    wrapper_1 as MwmActivity,
                    wrapper as RoutingController,
                    dialog,
                    which
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST") MwmActivity.onOpenUriClick(
                    wrapper_1 as MwmActivity,
                    wrapper as Uri, dialog,
                    which)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST") SplashActivity.onErrorClick(
                    wrapper_1 as SplashActivity,
                    wrapper as Exception,
                    dialog,
                    which
                )
            }

            else -> {
                // The activity serves as the Context for the string lookups below.
                val modified: EditText = wrapper as EditText
                val preferences: Context = wrapper_1
                val info: String = preferences.getString(2131954759)
                Log.i("awesome_app_rating", info)
                val feedback = modified.text.toString()

                val listener = button?.customFeedbackListener
                if (listener != null) {
                    listener(feedback)
                } else {
                    val message = preferences.getString(2131954761)
                    Log.e("awesome_app_rating", message)
                }
            }
        }
    }

    constructor(context: FragmentActivity, feedbackMailText: EditText, button: CustomFeedbackButton?) {
        kind = 3
        wrapper_1 = context
        wrapper = feedbackMailText
        this.button = button
    }

}

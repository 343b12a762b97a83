/*
 * Describes the kinds of user lists shown on the follow screens. Each kind supplies its own title,
 * count, empty-state art and text, a guest message and an error title. The count for followings
 * and followers is read from the shared preferences. The other kinds report zero. Being
 * Parcelable, a value can travel in Android bundles between screens.
 */
package net.evvoro.evvoro.domain.enums

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

@Parcelize
enum class FollowType : Parcelable {

    RECOMMENDATION,
    FOLLOWING,
    FOLLOWER,
    FACEBOOK_FRIENDS,
    CONTACTS;

    @StringRes
    fun getStringID(): Int {
        return when (this) {
            // Recommendations share the followings title.
            RECOMMENDATION,
            FOLLOWING -> R.string.profile_view_text_followings
            FOLLOWER -> R.string.profile_view_text_followers
            FACEBOOK_FRIENDS -> R.string.follow_users_view_title_facebook_friends
            CONTACTS -> R.string.follow_users_view_title_contacts
        }
    }

    /**
     * Returns the stored counts only for FOLLOWING and FOLLOWER. Recommendations, Facebook friends
     * and contacts always give 0.
     */
    fun getValue(): Int {
        return when (this) {
            FOLLOWING -> PreferencesHelper.getNumFollowings()
            FOLLOWER -> PreferencesHelper.getNumFollowers()
            else -> 0
        }
    }

    @get:DrawableRes
    val emptyStateDrawableID: Int get() {
        return when (this) {
            FOLLOWER -> R.drawable.ic_empty_state_followers
            else -> R.drawable.ic_empty_state_followings
        }
    }

    @get:StringRes
    val emptyStateTitleStringID: Int get() {
        return when (this) {
            RECOMMENDATION -> R.string.follows_view_empty_state_view_title_no_followings
            FOLLOWING -> R.string.follows_view_empty_state_view_title_no_followings
            FOLLOWER -> R.string.follows_view_empty_state_view_title_no_followers
            FACEBOOK_FRIENDS -> R.string.follow_facebook_friends_view_empty_state_view_title_no_any_evvoro_users_in_your_facebook_friends
            CONTACTS -> R.string.follows_view_empty_state_view_title_no_contacts
        }
    }

    @get:StringRes
    val emptyStateMessageStringID: Int get() {
        return when (this) {
            RECOMMENDATION -> R.string.follows_view_empty_state_view_message_no_followings
            FOLLOWING -> R.string.follows_view_empty_state_view_message_no_followings
            FOLLOWER -> R.string.follows_view_empty_state_view_message_no_followers
            FACEBOOK_FRIENDS -> R.string.follow_facebook_friends_view_empty_state_view_message_no_any_evvoro_users_in_your_facebook_friends
            CONTACTS -> R.string.follows_view_empty_state_view_message_no_contacts
        }
    }

    @get:StringRes
    val emptyStateMessageForGuestStringID: Int get() {
        return when (this) {
            FACEBOOK_FRIENDS -> R.string.follow_facebook_friends_view_empty_state_view_message_connect_facebook
            CONTACTS -> R.string.follows_view_empty_state_view_message_no_contacts
            else -> R.string.follow_users_view_empty_state_view_message_please_log_in_first_to_follow_users
        }
    }

    @get:StringRes
    val errorTitleStringID: Int get() {
        return when (this) {
            FOLLOWER -> R.string.follows_view_empty_state_view_title_unable_to_show_followers
            FACEBOOK_FRIENDS -> R.string.follow_facebook_friends_view_empty_state_view_title_connect_facebook
            CONTACTS -> R.string.follow_contacts_view_empty_state_view_title_error
            else -> R.string.follows_view_empty_state_view_title_unable_to_show_followings
        }
    }
}

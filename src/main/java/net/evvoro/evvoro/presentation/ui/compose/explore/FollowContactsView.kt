/*
 * Renders the contacts tab of the follow screen as a single lazy column driven by FollowViewModel.
 * When the view model holds no user data, the column shows exactly one state item, chosen by
 * checking authentication, activation, loading, network and error in that order. Otherwise it
 * lists the matching users under a follow-all header, followed by the device contacts.
 * FollowContactsView starts the view model's fetch and subscription when it enters composition and
 * unsubscribes on dispose. Each contact row opens a menu to invite by SMS or email, and email
 * invites report back through a nullable error that the row turns into a toast.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.view.View

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.skydoves.landscapist.glide.GlideImage

import kotlin.text.isNotBlank

import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.EmailInvitation
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.error.ContactsError
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.GuestEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NotActivatedEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.shareSMSMessage
import net.evvoro.evvoro.presentation.util.extensions.textButtonPrimaryColors
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel

import net.evvoro.evvoro.R

/**
 * One row for a device contact: avatar, name, and a follow button that opens a menu listing only
 * the invite channels this contact has data for.
 */
@Composable
private fun ContactView(person: Person) {
    CenterRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_x_large),
                vertical = dimensionResource(id = R.dimen.spacing_medium)
            )
    ) {

        // The image model is a lambda returning the contact's bitmap, remembered per person so
        // recomposing the same person reuses it. If loading fails, the failure slot fills the 44
        // dp circle with the grouped background colour instead of leaving it blank.
        val bitmap = remember(person) { { person.bitmap } }
        GlideImage(
            imageModel = bitmap,
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape),
            loading = {
                ProgressView()
            },
            failure = {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(colorResource(id = R.color.secondary_system_grouped_background))
                )
            }
        )

        // The name takes weight 1f so it absorbs the free width and pushes the follow button to
        // the row's end.
        Text(
            text = person.name,
            fontSize = fontDimensionResource(R.dimen.body_small),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f)
        )

        // The Box anchors the DropdownMenu to the button, so the menu opens next to the row's
        // button rather than at the screen edge.
        Box {

            val context = LocalContext.current
            // Menu visibility is local to this row and is not keyed on the person. Each row
            // therefore has its own open or closed state, and every menu action sets it back to
            // false.
            var expanded by remember { mutableStateOf(false) }

            // Read during composition, so the button's enabled state only changes when this row
            // recomposes.
            val activatedUser = User.isActivatedUser

            // The button only opens the menu; the invite itself happens in a menu item. The
            // colours are transparent background, brand red content and text_light disabled
            // background. The label sets its own red colour, so it stays red when the button is
            // disabled.
            Button(
                onClick = {
                    expanded = true
                },
                enabled = activatedUser,
                border = BorderStroke(
                    dimensionResource(id = R.dimen.border_large),
                    colorResource(id = R.color.brand_red_primary)
                ),
                colors = ButtonDefaults.buttonColors(
                    colorResource(id = R.color.transparent),
                    colorResource(id = R.color.brand_red_primary),
                    colorResource(id = R.color.text_light)
                ),
                content = {
                    Text(
                        text = "追蹤",
                        color = colorResource(id = R.color.brand_red_primary),
                        fontSize = fontDimensionResource(id = R.dimen.hint),
                        fontWeight = FontWeight.Medium
                    )
                },
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.spacing_x_large),
                    vertical = dimensionResource(id = R.dimen.spacing_small)
                )
            )

            // The menu can be dismissed by tapping outside it; both items also close it themselves
            // after acting.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {

                // The SMS item only appears for a non-blank phone number. If both phone and email
                // are blank, the menu opens with no items.
                if (person.mobilePhone.isNotBlank()) {
                    // When no user is stored in preferences, nothing is sent, but the menu still
                    // closes.
                    DropdownMenuItem(content = {
                        Text(text = "簡訊")
                    }, onClick = {
                        val user = PreferencesHelper.getUser()
                        if (user != null) {
                            // The message is the user's sign-up URL, a space, then the localized
                            // share text, addressed to this contact's single number.
                            context.shareSMSMessage(
                                listOf(person.mobilePhone),
                                "${user.signUpUrl} ${context.getString(R.string.share_sign_up)}",
                            )
                        }
                        expanded = false
                    })
                }

                // The email item is gated on a non-blank email only. inviteContactsWithEmail also
                // requires a non-blank name, so a contact with an email but a blank name sends no
                // request and shows the failure toast.
                if (person.email.isNotBlank()) {
                    // The menu is closed right after the invite starts, not when it completes; the
                    // toast comes later from the callback.
                    DropdownMenuItem(content = {
                        Text(text = "email")
                    }, onClick = {
                        inviteContactsWithEmail(listOf(person)) {
                            // A non-null error from the invite callback, whether the local
                            // empty-invitation error or a network error, gets the same failure
                            // toast.
                            if (it != null) {
                                ToastManager.show(
                                    context,
                                    context.getString(R.string.follow_contacts_view_text_failed_to_send_email_invitaion)
                                )
                            } else {
                                ToastManager.show(
                                    context,
                                    context.getString(R.string.follow_contacts_view_text_successfully_send_email_invitaion)
                                )
                            }
                        }
                        expanded = false
                    })
                }
            }
        }
    }
}

/**
 * Screen entry point. pushFragment is how web pages, opened from the not-activated state and from
 * user rows, reach the host's navigation.
 */
@Composable
fun FollowContactsView(
    followViewModel: FollowViewModel,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit
) {

    // Keyed on Unit, so the screen-view event is sent once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "FollowContactsView")
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the fetch-and-subscribe step runs again, after the previous
    // onDispose unsubscribes, only if the owner changes.
    DisposableEffect(lifecycleOwner) {

        // Fetching is skipped once the view model reports isEnd, which avoids re-requesting data
        // that has already been fully loaded when the view re-enters composition.
        if (!followViewModel.isEnd()) {
            followViewModel.fetchData()
        }

        // The subscription is paired with unsubscribe in onDispose, so it never outlives this
        // composition.
        followViewModel.subscribe()

        onDispose {
            followViewModel.unsubscribe()
        }
    }

    // Shared by every empty state item of the list
    val emptyStateModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = dimensionResource(id = R.dimen.size_empty_state_view))
        .padding(horizontal = dimensionResource(id = R.dimen.spacing_x_large))
        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_large)))
        .background(colorResource(id = R.color.secondary_system_grouped_background))

    // Needed for getDrawable, because EmptyStateView takes a drawable object rather than a
    // resource id.
    val context = LocalContext.current

    // The column background follows the same emptiness test as the content. An empty list shows
    // the grouped background behind the state card, and a populated list uses the plain
    // background.
    CenterLazyColumn(modifier = modifier
        .background(
            colorResource(
                if (followViewModel.userData.isEmpty()) R.color.system_grouped_background else R.color.bg_system
            )
        ),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium)),
        content = {

            if (followViewModel.userData.isEmpty()) {

                // Branch order decides precedence. A guest or non-activated user never sees
                // loading, network or error states, and loading is checked before reachability, so
                // an offline load still shows the spinner.
                if (!User.isUserAuthenticated) {  // if user is not authenticated

                    item {
                        GuestEmptyStateView(
                            stringResource(id = R.string.follow_users_view_empty_state_view_title_unable_to_follow_users),
                            stringResource(id = followViewModel.followType.emptyStateMessageForGuestStringID),
                            emptyStateModifier
                        )
                    }
                } else if (!User.isActivatedUser) {

                    // The not-activated view hands back a URI and options, which are opened as a
                    // ProgressWebViewFragment through pushFragment.
                    item {
                        NotActivatedEmptyStateView(
                            stringResource(id = R.string.follow_users_view_empty_state_view_title_unable_to_follow_users),
                            emptyStateModifier
                        ) { uri, options ->
                            pushFragment(ProgressWebViewFragment.newInstance(uri.toString(), options))
                        }
                    }
                } else if (followViewModel.progressScenario == ProgressScenario.LOADING) {  // Progress

                    // The spinner only stands in for an empty list. Loading that happens while
                    // users are already shown does not reach this branch.
                    item {
                        ProgressView()
                    }
                } else if (!NetworkManager.isNetworkReachable()) {

                    // Checked at composition time, so the message only updates when something else
                    // triggers recomposition.
                    item {
                        NoInternetConnectionEmptyStateView(emptyStateModifier)
                    }
                } else if (followViewModel.error != null) {

                    // A ContactsError gets a dedicated card whose button calls refetchData. Every
                    // other error shows the follow type's error title and the error's friendly
                    // message, or an empty message if that is null.
                    item {
                        if (followViewModel.error is ContactsError) {
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_contacts_permission),
                                stringResource(id = R.string.follow_contacts_view_empty_state_view_title_store_contacts),
                                stringResource(id = R.string.follow_contacts_view_empty_state_view_message_store_contacts),
                                stringResource(id = R.string.follow_contacts_view_empty_state_view_button_allow_contact_permission),
                                View.OnClickListener { followViewModel.refetchData() }
                            )
                        } else {
                            EmptyStateView(
                                emptyStateModifier,
                                context.getDrawable(R.drawable.ic_empty_state_error),
                                stringResource(id = followViewModel.followType.errorTitleStringID),
                                followViewModel.error?.getUserFriendlyMessage() ?: ""
                            )
                        }
                    }
                } else {

                    // Reached when the user is activated, online, not loading and has no error,
                    // yet no user data came back. The art and text come from the current follow
                    // type.
                    item {
                        EmptyStateView(
                            emptyStateModifier,
                            context.getDrawable(followViewModel.followType.emptyStateDrawableID),
                            stringResource(id = followViewModel.followType.emptyStateTitleStringID),
                            stringResource(id = followViewModel.followType.emptyStateMessageStringID)
                        )
                    }
                }
            } else {

                if (followViewModel.userData.isNotEmpty()) {  // 追蹤

                    // The header shows the user count as a format argument of the localized
                    // string.
                    item {
                        CenterRow(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
                        ) {
                            Text(
                                text = stringResource(
                                    id = R.string.follow_contacts_view_text_evvoro_users_in_your_contacts,
                                    followViewModel.userData.size
                                ),
                                fontSize = fontDimensionResource(R.dimen.body_small),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1f)
                            )

                            // The follow-all action is hidden once every user is followed. While
                            // an upsert is running, a spinner replaces the button, which prevents
                            // a second followAll from being tapped.
                            if (!followViewModel.isAllFollowing()) {
                                if (followViewModel.progressScenario == ProgressScenario.UPSERTING) {
                                    ProgressView()
                                } else {
                                    TextButton(
                                        onClick = { followViewModel.followAll() },
                                        colors = ButtonDefaults.textButtonPrimaryColors(),
                                        content = {
                                            Text(text = "全部追蹤")
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // Users are listed without explicit keys, so items are identified by position.
                    items(followViewModel.userData) { userData ->

                        UserDataView(
                            userData,
                            UserDataViewLayout.HORIZONTAL,
                            false
                        )  { target, options ->
                            pushFragment(ProgressWebViewFragment.newInstance(target.toString(), options))
                        }
                    }
                }

                // Contacts are only listed inside the non-empty branch. If userData is empty,
                // contacts are never shown, even when the contacts list has entries.
                if (followViewModel.contacts.isNotEmpty()) {  // 通訊錄好友

                    // The empty item adds one more spacedBy gap, separating the contacts block
                    // from the users above it.
                    item {}

                    items(followViewModel.contacts) { person ->

                        ContactView(person = person)
                    }
                }
            }
        })
}

/**
 * Builds one invitation per contact that has both a non-blank email and a non-blank name, then
 * posts them in a single request. complete always runs exactly once: null on success, otherwise an
 * error.
 */
private fun inviteContactsWithEmail(
    contacts: List<Person>,
    complete: (error: Error?) -> Unit
) {

    var mailInvitation = arrayListOf<EmailInvitation>()

    for (contact in contacts) {

        // Contacts missing either field are dropped silently rather than failing the whole batch.
        // For example, three contacts where one lacks a name produce two invitations.
        val properties =
            if (contact.email.isNotBlank() && contact.name.isNotBlank()) EmailInvitation(
                contact.email,
                contact.name
            ) else null

        if (properties != null) {
            mailInvitation.add(properties)
        }
    }

    // If every contact was dropped, complete is called synchronously with a local error and no
    // request is made.
    if (mailInvitation.isEmpty()) {
        return complete(Error("empty invitation"))
    }

    // Both outcomes are forwarded to complete; the success payload is ignored, and only the error
    // argument from onError is passed on.
    RequestManager.router.postEmailInvitations(mailInvitation)
        .send(onSuccess = { _, _, _ ->
            complete(null)
        }, onError = { _, _, error ->
            complete(error)
        })
}

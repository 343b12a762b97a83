/*
 * Lets the user pick team members in a full-page sheet: it starts from a given member list, copies
 * it into an editable snapshot list, and lets taps on user tiles add users to that copy or remove
 * them. While the search field is idle, it shows a three-column grid of the members followed by
 * the user's followers from a FollowViewModel. Once the field is focused or holds text, it shows
 * results from a UserDataListViewModel instead, or the followers when the query is blank. Each
 * view model is subscribed while its composable is in composition and unsubscribed when it leaves.
 * Every tile reads and writes the same selection list, so a tap updates check marks in both views
 * and the Done button at once. Done hides the keyboard and hands that list to the caller.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.lang.ref.WeakReference
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.GuestEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NotActivatedEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.compose.textfield.SearchBar
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

/**
 * The selection copy and the follower model are created once under remember, so a later call with
 * a different list does not reseed the selection. Nothing reaches onSuccess until Done is tapped.
 */
@Composable
fun TeamMemberEditorView(
    list: List<UserData>?,
    onSuccess: (List<UserData>) -> Unit
) {
    val context = LocalContext.current
    // Seeded from list, or left empty when list is null. UserView taps mutate this list and Done
    // passes it on.
    val selection = remember {
        mutableStateListOf<UserData>().apply {
            addAll(list ?: emptyList())
        }
    }
    val model = remember {
        FollowViewModel(FollowType.FOLLOWER, WeakReference(context))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old subscription before
    // subscribing again. Leaving composition also unsubscribes.
    DisposableEffect(lifecycleOwner) {
        model.subscribe()
        onDispose {
            model.unsubscribe()
        }
    }
    // Written by the column's positioning callback and read by the content to size the results
    // area. Both stay 0 until the first layout pass.
    val searchResultsHeight = remember { mutableIntStateOf(0) }
    val searchBarWidth = remember { mutableFloatStateOf(0f) }
    CenterColumn(
        modifier = Modifier
            .fullPageSheet()
            .onGloballyPositioned { coordinates ->
                // Sheet height and its vertical position, used to size the list area below the search bar.
                searchResultsHeight.intValue = coordinates.size.height
                // searchBarWidth receives the sheet's top edge as a window y offset in pixels. The
                // content subtracts it from the sheet height.
                searchBarWidth.floatValue = coordinates.positionInWindow().y
            },
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
    ) {
        // Both the original list and the editable copy are passed down. The original drives the
        // Done button's enabled check and the member order in the grid.
        TeamMemberEditorContent(
            list = list,
            onSuccess = onSuccess,
            searchResultsHeight = searchResultsHeight,
            searchBarWidth = searchBarWidth,
            model = model,
            selection = selection,
        )
    }
}

/**
 * Stacks the search bar, a results area of computed height and the Done bar inside the sheet
 * column. The gaps between them come from the caller's spacedBy arrangement.
 */
@Composable
private fun ColumnScope.TeamMemberEditorContent(
    list: List<UserData>?,
    selection: SnapshotStateList<UserData>,
    onSuccess: (List<UserData>) -> Unit,
    searchResultsHeight: MutableIntState,
    searchBarWidth: MutableFloatState,
    model: FollowViewModel,
) {
    // Measured search bar height in pixels. It is subtracted when the results area is sized.
    val searchBarHeight = remember { mutableIntStateOf(0) }
    val searchQuery = remember { mutableStateOf("") }
    // Focus alone, even with an empty query, swaps the grid for the search result view.
    val searchFocused = remember { mutableStateOf(false) }
    // The arguments are the placeholder, a focus callback and two text callbacks. Both text
    // callbacks store the text they receive as the query.
    SearchBar(
        searchQuery.value,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            .onGloballyPositioned {
                searchBarHeight.intValue = it.size.height
            },
        {
            Text(stringResource(R.string.general_search))
        },
        {
            searchFocused.value = it.isFocused
        },
        {
            searchQuery.value = it
        },
        {
            searchQuery.value = it
        },
    )
    // Height example: a sheet 2000 px tall at y = 100 with a 150 px search bar leaves 2000 - 100 -
    // 150 = 1750 px. toDp converts that value, and then three spacing_x_large gaps are taken off.
    Box(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            .fillMaxWidth()
            .height(
                (searchResultsHeight.intValue - searchBarWidth.floatValue - searchBarHeight.intValue).toDp()
                    - dimensionResource(R.dimen.spacing_x_large) * 3
            )
    ) {
        // The grid receives the original list, not the selection, so members that were deselected
        // stay visible and can be picked again.
        if (!searchFocused.value && searchQuery.value.isBlank()) {
            UsersGirdView(model, list ?: emptyList(), selection)
        } else {
            UserSearchResultView(searchQuery.value, model, selection)
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Passes the snapshot list itself, not a copy made here, after hiding the keyboard.
    val confirm = {
        keyboardController?.hide()
        onSuccess.invoke(selection)
    }
    // Done is enabled only when the selection differs from the original by List equality and at
    // least one of them has members. A null list with an empty selection stays disabled. [a]
    // against [a] is disabled. [a, b] against [b, a] is enabled, because order counts.
    ButtonBar(
        showTopBorder = true,
        primaryAction = ButtonBarAction.Button(confirm),
        isPrimaryEnabled = list != selection && (!list.isNullOrEmpty() || selection.isNotEmpty()),
        primaryContent = {
            Text(stringResource(R.string.general_done))
        },
    )
}

/**
 * Shows search results for a non-blank query, or the follower list when the query is blank. The
 * UserDataListViewModel lives only while this view is composed, so switching back to the grid
 * discards it with its results.
 */
@Composable
private fun UserSearchResultView(
    query: String,
    model: FollowViewModel,
    list: SnapshotStateList<UserData>
) {
    val userDataListViewModel = remember {
        UserDataListViewModel()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        userDataListViewModel.subscribe()
        onDispose {
            userDataListViewModel.unsubscribe()
        }
    }
    // Reruns search whenever the query changes, including when it becomes blank. The previous
    // effect is cancelled when the key changes.
    LaunchedEffect(query) {
        userDataListViewModel.searchText = query
    }

    val context = LocalContext.current
    // Shared frame for every empty state: 200 dp tall, padded, on a rounded grouped background.
    val modifier = Modifier
        .fillMaxWidth()
        .height(200.dp)
        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        .background(
            color = colorResource(R.color.secondary_system_grouped_background),
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
        )

    CenterLazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
    ) {
        // A non-blank query with no results shows a spinner while loading or searching. Otherwise
        // the first matching case picks the message.
        if (query.isNotBlank() && userDataListViewModel.userData.isEmpty()) {
            if (userDataListViewModel.progressScenario != ProgressScenario.LOADING && !userDataListViewModel.isSearching) {
                // Offline is checked first, so a lost connection shows the connectivity message
                // rather than the model's error text.
                if (!NetworkManager.isNetworkReachable()) {
                    item {
                        NoInternetConnectionEmptyStateView(modifier = modifier)
                    }
                } else if (userDataListViewModel.error != null) {
                    item {
                        EmptyStateView(
                            modifier = modifier,
                            drawable = context.getDrawable(R.drawable.ic_empty_state_error),
                            title = stringResource(R.string.follow_users_view_empty_state_view_title_unable_to_show_search_results),
                            message = userDataListViewModel.error?.toString() ?: "",
                        )
                    }
                } else if (userDataListViewModel.isEnd) {
                    // The no-match message appears only once the model reports the end of results.
                    // Before that, an idle, error-free empty result adds no row at all.
                    item {
                        EmptyStateView(
                            modifier = modifier,
                            drawable = context.getDrawable(R.drawable.ic_empty_state_error),
                            title = stringResource(
                                R.string.follow_users_view_empty_state_view_title_sorry_no_matched_results_for_your_search,
                                query,
                            ),
                            message = stringResource(R.string.team_member_editor_view_message_sorry_no_matched_results_for_your_search),
                        )
                    }
                }
            } else {
                item {
                    CircularProgressIndicator(color = colorResource(R.color.system_gray))
                }
            }
        } else {
            // A blank query falls back to the follower model. The rows, the header text and the
            // trailing spinner then all come from that model.
            val viewModel: EvvoroViewModel = if (query.isNotBlank()) userDataListViewModel else model
            val rows = if (query.isNotBlank()) userDataListViewModel.userData else model.userData
            item {
                Text(
                    stringResource(
                        if (query.isNotBlank()) R.string.general_search_results else R.string.profile_view_text_followers
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }
            // Each row's check mark comes from the shared selection, so a user picked here also
            // shows as selected in the grid.
            itemsIndexed(rows) { _, userDataViewModel ->
                UserView(userDataViewModel.userData, list)
            }
            // Checks the model chosen above, so the spinner tracks whichever source the rows came
            // from.
            if (viewModel.progressScenario == ProgressScenario.LOADING) {
                item {
                    CircularProgressIndicator(color = colorResource(R.color.system_gray))
                }
            }
        }
    }
}

/**
 * A user counts as selected when any entry in the shared list has the same encodedID. A tap
 * removes the user when selected and appends it otherwise. Because the list is snapshot state,
 * every composable reading it recomposes, including the Done button's enabled check.
 */
@Composable
private fun UserView(
    userData: UserData,
    list: SnapshotStateList<UserData>
) {
    val isSelected = list.any { it.encodedID == userData.encodedID }
    TextButton(
        onClick = {
            if (isSelected) {
                list.removeAll { it.encodedID == userData.encodedID }
            } else {
                list.add(userData)
            }
        },
        colors = ButtonDefaults.textButtonDefaultColors(),
    ) {
        CenterColumn(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
        ) {
            Box(contentAlignment = Alignment.BottomEnd) {
                // The box aligns its children to the bottom end, so the badge below sits on the
                // avatar's lower right corner.
                AvatarView(userData, 72.dp, 0.dp)
                if (isSelected) {
                    // Check mark badge shown over the avatar of a selected user.
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_x_large))
                            .clip(CircleShape)
                            .border(2.dp, colorResource(R.color.bg_system), CircleShape)
                            .background(colorResource(R.color.brand_red_primary)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
                            tint = colorResource(R.color.bg_system),
                        )
                    }
                }
            }
            Text(
                userData.displayName,
                fontSize = fontDimensionResource(R.dimen.body_small),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The members section lists the original members, then any selected users not among them. With
 * list [a, b] and selection [b, c], the tiles are a, b, c, with a unselected but kept in place. A
 * followers section follows.
 */
@Composable
private fun UsersGirdView(
    model: FollowViewModel,
    list: List<UserData>,
    selection: SnapshotStateList<UserData>
) {
    val context = LocalContext.current
    // The given members first, followed by any selected users that are not among them.
    val members = list + selection.filter { it !in list }
    // Used for the grid columns and for every full-row span, so headers and empty states always
    // take a whole row.
    val columnCount = 3
    val modifier = Modifier
        .fillMaxWidth()
        .height(200.dp)
        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        .background(
            color = colorResource(R.color.secondary_system_grouped_background),
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
        )
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = columnCount),
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large)),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The members section, header included, is left out when the original list and the
        // selection are both empty.
        if (members.isNotEmpty()) {
            item(span = { GridItemSpan(columnCount) }) {
                Text(
                    stringResource(R.string.team_member_editor_view_section_title_team_members),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }
            items(members) {
                UserView(it, selection)
            }
        }
        // With no followers loaded, the first matching case gives one full-row message: guest, not
        // activated, loading, offline, error, then the plain empty state. Loading is tested before
        // connectivity, so a spinner shows even offline.
        if (model.userData.isEmpty()) {
            if (!User.isUserAuthenticated) {
                item(span = { GridItemSpan(columnCount) }) {
                    GuestEmptyStateView(
                        title = stringResource(id = model.followType.errorTitleStringID),
                        message = stringResource(id = model.followType.emptyStateMessageForGuestStringID),
                        modifier = modifier,
                    )
                }
            } else if (!User.isActivatedUser) {
                // The link callback opens the tapped uri with this view's context.
                item(span = { GridItemSpan(columnCount) }) {
                    NotActivatedEmptyStateView(
                        title = stringResource(id = model.followType.errorTitleStringID),
                        modifier = modifier,
                    ) { uri, options ->
                        uri.open(context, null, options)
                    }
                }
            } else {
                when {
                    model.progressScenario == ProgressScenario.LOADING -> {
                        item(span = { GridItemSpan(columnCount) }) {
                            CircularProgressIndicator(color = colorResource(R.color.system_gray))
                        }
                    }

                    !NetworkManager.isNetworkReachable() -> {
                        item(span = { GridItemSpan(columnCount) }) {
                            NoInternetConnectionEmptyStateView(modifier = modifier)
                        }
                    }

                    model.error != null -> {
                        item(span = { GridItemSpan(columnCount) }) {
                            EmptyStateView(
                                modifier = modifier,
                                drawable = context.getDrawable(R.drawable.ic_empty_state_error),
                                title = stringResource(model.followType.errorTitleStringID),
                                message = model.error?.toString() ?: "",
                            )
                        }
                    }

                    else -> {
                        item(span = { GridItemSpan(columnCount) }) {
                            EmptyStateView(
                                modifier = modifier,
                                drawable = context.getDrawable(model.followType.emptyStateDrawableID),
                                title = stringResource(model.followType.emptyStateTitleStringID),
                                message = stringResource(model.followType.emptyStateMessageStringID),
                            )
                        }
                    }
                }
            }
        } else {
            // A follower who is also a member appears in both sections. Both tiles read the same
            // selection, so toggling either one updates both.
            item(span = { GridItemSpan(columnCount) }) {
                Text(
                    stringResource(R.string.profile_view_text_followers),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }
            itemsIndexed(model.userData) { _, userDataViewModel ->
                UserView(userDataViewModel.userData, selection)
            }
            // Trailing spinner while more followers load, shown below the rows already listed.
            if (model.progressScenario == ProgressScenario.LOADING) {
                item(span = { GridItemSpan(columnCount) }) {
                    CircularProgressIndicator(color = colorResource(R.color.system_gray))
                }
            }
        }
    }
}

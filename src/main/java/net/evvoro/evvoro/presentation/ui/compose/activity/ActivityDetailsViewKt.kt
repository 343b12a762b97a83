/*
 * Builds the activity details screen's cover image, its cover menu and the stats row, and provides
 * small getters and setters for the MutableState holders those pieces share. A cover tap either
 * opens a one-image gallery picker or sets a Boolean state. Menu actions open the gallery or
 * editable gallery, or store a delete lambda in a nullable action state instead of deleting at
 * once, and each clears the menu flag. Every picker result takes the same path: only the first
 * file is used, and updateCover runs only when that file's path differs from the current cover.
 * Click lambdas are saved with composer.n0 and reused from composer.P unless an input check
 * reports a change or the stored value equals androidx.compose.runtime.l.a.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import java.io.File
import l1.b2_2
import l1.e2_2
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.fragment.UsersFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.glide.PictureSelectorManager
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

/**
 * Returns the pending action, which is null when nothing is waiting; deleteCoverClick is what
 * fills it.
 */
private fun basicInfoAction(state: MutableState<(() -> Boolean)?>): (() -> Boolean)? = state.value


/**
 * Drops any pending action so it cannot run later.
 */
private fun clearBasicInfoAction(state: MutableState<(() -> Boolean)?>) {
    state.setBasicInfoAction(null)
}

/**
 * Resets the pair to two empty strings through the internal setter.
 */
private fun resetPairState(state: MutableState<Pair<String, String>>) {
    setPair(state, Pair("", ""))
}

/**
 * The pair is cleared before the callback runs, so the callback already sees the empty pair.
 */
private fun resetPairAndInvoke(function: () -> Unit, state: MutableState<Pair<String, String>>) {
    setPairValue(state, Pair("", ""))
    function()
}

private fun basicInfoUpdate(
    model: ActivityViewModel,
    clapModel: ActivityClapViewModel,
    setMapViewVisibility: (Boolean, Long?) -> Unit,
    navigate: (Fragment) -> Unit,
    onDeleteActivity: () -> Unit,
    onSaveClick: () -> Unit,
    onCoverClick: () -> Unit,
    changed: Int,
    composer: Composer,
    force: Int) {
    // The force argument is not forwarded; the changed mask is passed with its lowest bit set,
    // wrapped in androidx.compose.runtime.j_2.S.
    ActivityBasicInformationView(
        model,
        clapModel,
        setMapViewVisibility,
        navigate,
        onDeleteActivity,
        onSaveClick,
        onCoverClick,
        composer,
        androidx.compose.runtime.j_2.S(changed or 0x1)
    )
}

private fun MutableState<(() -> Boolean)?>.setBasicInfoAction(value: (() -> Boolean)?) {
    this.value = value
}

private fun MutableState<Pair<String, String>>.getPair(): Pair<String, String> = this.value

private fun currentPair(state: MutableState<Pair<String, String>>): Pair<String, String> = state.value

/**
 * Same body as setPairValue but internal, so code elsewhere in the module can call it.
 */
internal fun setPair(state: MutableState<Pair<String, String>>, value: Pair<String, String>) {
    state.value = value
}

private fun setPairValue(state: MutableState<Pair<String, String>>, value: Pair<String, String>) {
    state.value = value
}

private fun isBoolFlagSet(state: MutableState<Boolean>): Boolean = state.value

// Stores the touch position, shifted up by the tracked height, as a packed offset.
private fun onTouchOffset(size: MutableState<j3.l>, offset: MutableState<h2.b_2>, motionEvent: MotionEvent): Boolean {
    val x = motionEvent.x
    // Only the low 32 bits of the packed size value count here; for example, y = 500 with a low
    // half of 200 gives 300.
    val y = motionEvent.y - (currentSize(size) and 0xffffffffL).toInt()
    // x's float bits fill the high 32 bits and y's the low 32. The mask is needed because a
    // negative y has its sign bit set, so widening it to Long would otherwise fill the high half
    // with ones and overwrite x.
    setOffset(offset, (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    // Always returns false; storing the offset is the function's only effect.
    return false
}

private fun onCoverClick(model: ActivityViewModel, context: Context, state: MutableState<Boolean>) {
    // The gallery opens only when there is neither a local cover file nor a non-blank cover URL;
    // if either exists, the flag is set instead.
    if ((model.activity.coverImage == null) && (model.activity.coverUrl.isBlank())) {
        context.activity?.let {
            // Asks the picker for a single image.
            PictureSelectorManager.openGallery(it, 1) { imageResults -> onCoverImagesSelected(model, imageResults) }
        }
    } else {
        state.setBoolFlag(true)
    }
}

private fun onCoverImagesSelected(model: ActivityViewModel, imageResults: List<File>) {
    // Only the first selected file is used; an empty result list changes nothing.
    val file = imageResults.firstOrNull()
    if (file != null) {
        val absolutePath = file.absolutePath
        // If there is no current cover file, the comparison is against null, so any picked file
        // triggers an update; re-picking the same path does nothing.
        if (absolutePath != model.activity.coverImage?.absolutePath) {
            model.updateCover(file)
        }
    }
}

private fun coverButtonContent(model: ActivityViewModel, content: b2_2, composer: Composer, changed: Int) {
    // skipping is false only when bit 0x10 is set and bit 0x01 is clear, e.g. changed = 0x10 gives
    // 0x10 == 0x10, so skipping is false; 0x11 or 0 give true.
    val skipping = (changed and 0x11) != 0x10
    val changedBit = changed and 0x1
    val composer = composer as ComposerImpl
    if (composer.S(changedBit, skipping)) {
        val options = com.skydoves.landscapist.k(model.activity.requiredName, 125)
        val fillModifier = e2_2.c
        val modelChanged = composer.h(model)
        var coverModelProvider = composer.P()
        // The provider lambda is rebuilt only when composer.h reports the model changed or the
        // stored value equals androidx.compose.runtime.l.a; otherwise the saved lambda is reused.
        if (modelChanged || coverModelProvider == androidx.compose.runtime.l.a) {
            // The lambda calls coverModel on each call instead of capturing its result, so a later
            // change of cover file or URL is picked up without a new lambda.
            coverModelProvider = { coverModel(model) }
            composer.n0(coverModelProvider)
        }
        com.skydoves.landscapist.glide.a_2.a(
            coverModelProvider as () -> Any,
            fillModifier,
            null,
            null,
            null,
            null,
            options,
            null,
            null,
            `ComposableSingletons$ActivityDetailsViewKt`.INSTANCE.`getLambda$1994291525$app_release`(),
            c2.c_2.d(-137970539, { boxScope: l1.u_2, imageState: com.skydoves.landscapist.glide.d_2, innerComposer: Composer, innerChanged: Int ->
                coverImageContent(model, boxScope, imageState, innerComposer, innerChanged)
            }, composer),
            composer,
            48,
            3120,
            6012
        )
    } else {
        composer.V()
    }
}

/**
 * A local cover file wins over the URL; with no file the URL is returned even if it is blank.
 */
private fun coverModel(model: ActivityViewModel): Any = model.activity.coverImage ?: model.activity.coverUrl

private fun coverImageContent(model: ActivityViewModel, boxScope: l1.u_2, imageState: com.skydoves.landscapist.glide.d_2, composer: Composer, changed: Int) {
    var changed = changed
    // When neither bit of 0x6 is set yet, 4 or 2 is added based on composer.f(boxScope); e.g.
    // changed = 0 becomes 4 or 2.
    if ((changed and 0x6) == 0) {
        changed = changed or (if ((composer as ComposerImpl).f(boxScope)) 4 else 2)
    }
    // Compares the masked bits against 130 (0x82); any other pattern of 0x83 makes skipping true.
    val skipping = (changed and 0x83) != 130
    val changedBit = changed and 0x1
    val composer = composer as ComposerImpl
    if (composer.S(changedBit, skipping)) {
        val modifier = androidx.compose.ui.m_2.a
        val boxModifier = boxScope.a(modifier)
        val measurePolicy = l1.q_2.d(androidx.compose.ui.c_2.i, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = androidx.compose.ui.a_2.c(composer, boxModifier)
        val nodeFactory = androidx.compose.ui.node.f_2.b
        // The node set-up below must stay in this order: the branch on composer.S picks between
        // the node factory and q0, then the measure policy, local map, key hash and modifier are
        // applied before the content.
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        androidx.compose.runtime.j_2.N(composer, measurePolicy, androidx.compose.ui.node.f_2.g)
        androidx.compose.runtime.j_2.N(composer, localMap, androidx.compose.ui.node.f_2.f)
        androidx.compose.runtime.j_2.y(composer, compositeKeyHash, androidx.compose.ui.node.f_2.j)
        androidx.compose.runtime.j_2.J(composer, androidx.compose.ui.node.f_2.k)
        androidx.compose.runtime.j_2.N(composer, materializedModifier, androidx.compose.ui.node.f_2.d)
        // The ic_hike_cover drawable is always drawn first, so the row added below is placed after
        // it inside the same box.
        androidx.compose.foundation.i_2.c(
            android.support.v4.media.session.c_2.j(R.drawable.ic_hike_cover, composer, 0),
            "cover",
            e2_2.c,
            null,
            androidx.compose.ui.layout.f_2.a,
            0.0f,
            null,
            composer,
            25016,
            104
        )
        // The overlay row is shown only when the model has records or tracks.
        if (!model.hasNoRecordsAndTracks) {
            // Each branch passes its own key to c0 before the shared q(false) below.
            composer.c0(371427011)
            val spacing = l1.k.g(androidx.work.e0_2.b(composer, R.dimen.spacing_x_small))
            CenterRow(
                l1.e_2.z(
                    androidx.compose.foundation.i_2.f(modifier, a.a_2.O(composer, R.color.bg_black), o1.i_2.a(50)),
                    androidx.work.e0_2.b(composer, R.dimen.spacing_large),
                    androidx.work.e0_2.b(composer, R.dimen.spacing_medium)
                ),
                spacing,
                `ComposableSingletons$ActivityDetailsViewKt`.INSTANCE.`getLambda$_1133128028$app_release`(),
                composer,
                384,
                0
            )
        } else {
            composer.c0(342611891)
        }
        // Two q calls follow: false for the branch started by c0, and true for the node started by
        // g0 earlier.
        composer.q(false)
        composer.q(true)
    } else {
        composer.V()
    }
}

private fun clearFlagFalse(state: MutableState<Boolean>) {
    state.setBoolFlag(false)
}

private fun dropdownMenuContent(model: ActivityViewModel, context: Context, menuExpandedFlag: MutableState<Boolean>, confirmationAction: MutableState<(() -> Boolean)?>, columnScope: l1.c0_2, composer: Composer, changed: Int) {
    val skipping = (changed and 0x11) != 0x10
    val changedBit = changed and 0x1
    val composer = composer as ComposerImpl
    if (composer.S(changedBit, skipping)) {
        // The edit item depends on the URL not being blank, while the delete item further down
        // depends on a local cover file, so the menu shows one to three items.
        val coverUrlBlank = model.activity.coverUrl.isBlank()
        val empty = androidx.compose.runtime.l.a
        if (!coverUrlBlank) {
            composer.c0(-24042640)
            val result = composer.h(context) or composer.h(model)
            var value = composer.P()
            // The edit lambda is rebuilt when composer.h reports a change in either context or
            // model, or the slot holds androidx.compose.runtime.l.a.
            if (result || value == empty) {
                value = { editCoverClick(context, model, menuExpandedFlag) }
                composer.n0(value)
            }
            androidx.compose.material.y_2.b(
                value as () -> Unit,
                null,
                false,
                null,
                `ComposableSingletons$ActivityDetailsViewKt`.INSTANCE.`getLambda$_1433645038$app_release`(),
                composer,
                196608
            )
        } else {
            // This key is the same one the delete branch uses when its item is hidden.
            composer.c0(-54975432)
        }
        composer.q(false)
        // The gallery item has no condition; it is always in the menu.
        val element = composer.h(context) or composer.h(model)
        var value2 = composer.P()
        if (element || value2 == empty) {
            value2 = { galleryCoverClick(context, model, menuExpandedFlag) }
            composer.n0(value2)
        }
        val singletons = `ComposableSingletons$ActivityDetailsViewKt`.INSTANCE
        androidx.compose.material.y_2.b(
            value2 as () -> Unit,
            null,
            false,
            null,
            singletons.`getLambda$_1483883891$app_release`(),
            composer,
            196608
        )
        // Delete appears only when a local cover file exists; a cover that exists only as a URL
        // gets no delete item.
        if (model.activity.coverImage != null) {
            composer.c0(-21889101)
            val combined3 = composer.h(model)
            var value3 = composer.P()
            if (combined3 || value3 == empty) {
                // The lambda captures both states, so tapping only stores the action and closes
                // the menu.
                value3 = { deleteCoverClick(model, confirmationAction, menuExpandedFlag) }
                composer.n0(value3)
            }
            androidx.compose.material.y_2.b(
                value3 as () -> Unit,
                null,
                false,
                null,
                singletons.`getLambda$_997360645$app_release`(),
                composer,
                196608
            )
        } else {
            composer.c0(-54975432)
        }
        composer.q(false)
    } else {
        composer.V()
    }
}

/**
 * The editable gallery is opened with the current cover URL; its result follows the same
 * first-file, different-path rule.
 */
private fun editCoverClick(context: Context, model: ActivityViewModel, flag: MutableState<Boolean>) {
    context.activity?.let {
        PictureSelectorManager.openEditableGallery(it, model.activity.coverUrl) { imageResults -> onEditCoverImagesSelected(model, imageResults) }
    }

    // The flag is cleared at once, whether or not an activity was found and before the picker
    // returns.
    flag.setBoolFlag(false)
}

private fun onEditCoverImagesSelected(model: ActivityViewModel, imageResults: List<File>) {
    val file = imageResults.firstOrNull()
    if (file != null) {
        val absolutePath = file.absolutePath
        // With no current cover file, every edited result is applied.
        if (absolutePath != model.activity.coverImage?.absolutePath) {
            model.updateCover(file)
        }
    }
}

private fun galleryCoverClick(context: Context, model: ActivityViewModel, confirmationDialogFlag: MutableState<Boolean>) {
    context.activity?.let {
        // Requests a single image, as the plain cover tap does.
        PictureSelectorManager.openGallery(it, 1) { imageResults -> onGalleryCoverSelected(model, imageResults) }
    }

    // At the call site this receives the menu state, so the menu closes at once whatever the
    // picker later returns.
    confirmationDialogFlag.setBoolFlag(false)
}

private fun onGalleryCoverSelected(model: ActivityViewModel, imageResults: List<File>) {
    // An empty selection leaves the cover as it is.
    val file = imageResults.firstOrNull()
    if (file != null) {
        val absolutePath = file.absolutePath
        if (absolutePath != model.activity.coverImage?.absolutePath) {
            model.updateCover(file)
        }
    }
}

private fun deleteCoverClick(model: ActivityViewModel, externalAction: MutableState<(() -> Boolean)?>, menuExpandedFlag: MutableState<Boolean>) {
    // Nothing is deleted here: the lambda is stored in the shared action state and runs only when
    // something reads that state and calls it.
    externalAction.setBasicInfoAction({ deleteCoverAction(model) })
    // The menu closes even though the deletion is still pending.
    menuExpandedFlag.setBoolFlag(false)
}

private fun deleteCoverAction(model: ActivityViewModel): Boolean {
    // Always returns true after deleteCover; no result from the model is checked.
    model.deleteCover()
    return true
}

private fun MutableState<Boolean>.setBoolFlag(value: Boolean) {
    this.value = value
}

private fun currentOffset(state: MutableState<h2.b_2>): Long {
    // Reads the Long held in the state's a field.
    return state.value.a
}

private fun setOffset(state: MutableState<h2.b_2>, value: Long) {
    // Wraps the raw Long in a new h2.b_2 on every call, which replaces the state value.
    state.value = h2.b_2(value)
}

private fun currentSize(state: MutableState<j3.l>): Long {
    return state.value.a
}

private fun setSize(state: MutableState<j3.l>, value: Long) {
    // Wraps the Long in a new j3.l; onTouchOffset reads its low 32 bits back through currentSize.
    state.value = j3.l(value)
}

private fun onSizeChanged(state: MutableState<j3.l>, size: j3.l) {
    // Copies the incoming value's a field into the stored state.
    setSize(state, size.a)
}

private fun renderStatsRow(model: ActivityViewModel, clapViewModel: ActivityClapViewModel, navigate: (Fragment) -> Unit, context: Context, rowScope: b2_2, composer: Composer, changed: Int) {
    var changed = changed
    // As in coverImageContent, bits 4 or 2 are added from composer.f(rowScope) when neither bit of
    // 0x6 is set.
    if ((changed and 6) == 0) {
        changed = changed or (if ((composer as ComposerImpl).f(rowScope)) 4 else 2)
    }
    // skipping is false only when (changed and 0x13) equals 18 (0x12), e.g. changed = 0x12; any
    // other pattern makes it true.
    val skipping = (changed and 0x13) != 18
    val changedBit = changed and 0x1
    val composer = composer as ComposerImpl
    if (composer.S(changedBit, skipping)) {
        val modifier = androidx.compose.ui.m_2.a
        l1.e_2.f(composer, rowScope.b(modifier, true))

        val text = model.activity.pageView.toString()
        val painterResource = android.support.v4.media.session.c_2.j(R.drawable.ic_eye, composer, 0)
        val white = a.a_2.O(composer, R.color.white)
        val progressScenario = model.progressScenario
        val loading = ProgressScenario.LOADING
        // The view count label shows its loading flag while the activity model is LOADING; it gets
        // no click modifier.
        Label_FU0evQE(text, painterResource, white, null, false, progressScenario == loading, composer, 0x40, 0x18)

        Label_FU0evQE(
            model.downloads.toString(),
            android.support.v4.media.session.c_2.j(R.drawable.ic_download, composer, 0),
            a.a_2.O(composer, R.color.white),
            null,
            false,
            model.progressScenario == loading,
            composer,
            0x40,
            0x18
        )

        val claps = clapViewModel.numClaps.toString()
        val clapPainter = android.support.v4.media.session.c_2.j(R.drawable.ic_clap, composer, 0)
        val clapColor = a.a_2.O(composer, R.color.white)
        // The clap label is clickable only when the clap model is idle (NONE), while the comments
        // label uses a looser test: anything but LOADING.
        val clapEnabled = clapViewModel.progressScenario == ProgressScenario.NONE
        // The four checks are joined with or, so a change in any one input rebuilds the clap
        // lambda.
        val clapChanged = composer.f(navigate) or composer.h(model) or composer.h(clapViewModel) or composer.h(context)
        var onClapClick = composer.P()
        val empty = androidx.compose.runtime.l.a
        if (clapChanged || onClapClick == empty) {
            onClapClick = { openClapsList(navigate, model, clapViewModel, context) }
            composer.n0(onClapClick)
        }
        // The clap click modifier is built on the plain modifier, not on the row-scoped one used
        // above.
        val clapModifier = androidx.compose.foundation.i_2.l(modifier, clapEnabled, null, onClapClick as () -> Unit, 14)
        val clapLoading = clapViewModel.progressScenario == loading
        // The two clickable labels pass 24640 and true, while the plain labels pass 0x40, false
        // and 0x18.
        Label_FU0evQE(claps, clapPainter, clapColor, clapModifier, true, clapLoading, composer, 24640, 0)

        // The comment count comes from the activity model, not the clap model.
        val comments = model.totalComments.toString()
        val chatPainter = android.support.v4.media.session.c_2.j(R.drawable.ic_chat, composer, 0)
        val chatColor = a.a_2.O(composer, R.color.white)
        val commentsEnabled = model.progressScenario != loading
        // Only navigate and model are checked here, since openComments takes nothing else.
        val commentsChanged = composer.f(navigate) or composer.h(model)
        var onCommentsClick = composer.P()
        if (commentsChanged || onCommentsClick == empty) {
            onCommentsClick = { openComments(navigate, model) }
            composer.n0(onCommentsClick)
        }
        Label_FU0evQE(
            comments,
            chatPainter,
            chatColor,
            androidx.compose.foundation.i_2.l(modifier, commentsEnabled, null, onCommentsClick as () -> Unit, 14),
            true,
            model.progressScenario == loading,
            composer,
            24640,
            0
        )
    } else {
        composer.V()
    }
}

private fun openClapsList(navigate: (Fragment) -> Unit, model: ActivityViewModel, clapViewModel: ActivityClapViewModel, context: Context) {
    // Both titles are read from resources when the user clicks, so they follow the context's
    // current locale.
    val title = context.getString(R.string.hike_claps_view_navigation_title_claps)
    val emptyTitle = context.getString(R.string.hike_claps_view_empty_state_view_title_no_claps)
    // The users list passed on is whatever the clap model holds at click time; an empty list is
    // shown with the no-claps title.
    navigate(
        UsersFragment.Companion.newInstance(
            model.activity,
            clapViewModel.users,
            title,
            emptyTitle)
    )
}

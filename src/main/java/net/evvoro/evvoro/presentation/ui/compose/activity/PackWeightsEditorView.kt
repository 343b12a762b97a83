/*
 * Edits a per-day maximum pack weight list, kept in kilograms, whose values come either from
 * manual entry or from the total weight of a chosen gear list. PackWeightsEditorView owns the
 * state: the day list, the selected gear list id and the weight source, plus two view models it
 * subscribes to while in composition. Snapshot flows react to source and id changes by resolving
 * the gear list and spreading its weight over every day through fillWeights. The render helpers
 * below it draw the source options, gear list picker, one text field and slider per day and a
 * reset button. Their callbacks write back into the shared SnapshotStateList.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import android.content.Context
import android.content.DialogInterface
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.domain.enums.PackWeightSource
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.dialog.SingleChoiceItemsDialogFragment
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.disabled
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.outlinedPrimaryColors
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.textButtonPrimaryColors
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * Takes the starting per-day weights, a default weight used to seed and reset days, and an
 * optional preselected gear list id. gearListId is read only once, because it is captured by an
 * unkeyed remember, so later changes to the argument are ignored.
 */
@Composable
fun PackWeightsEditorView(
    initPackWeights: List<Float>,
    weight: Float,
    gearListId: UUID?,
    modifier: Modifier
){
    // Holds one entry per day, starting empty; the DisposableEffect below seeds it, so the list
    // has no days during the first composition.
    val result = remember { mutableStateListOf<Float>() }
    val context = LocalContext.current
    // Sets every day to the same weight
    val onPackWeightChange: (Float) -> Unit = remember { { value: Float -> fillWeights(result, value) } }
    // Both view models are created inside remember, so they survive recomposition but are rebuilt
    // if this composable leaves and re-enters composition.
    val gearListsModel = remember{ GearListsViewModel(Int.MAX_VALUE, false)}
    val gearViewModel = remember{GearViewModel(null, false)}.also { viewModel ->
        LaunchedEffect(viewModel.progressScenario) {
            // Reacts when the gear view model finishes its work, reaching NONE, and spreads the
            // current gear list's weight over every day. Nothing happens while no gear list is
            // set.
            if (viewModel.progressScenario == ProgressScenario.NONE) {
                viewModel.gearList?.let { onPackWeightChange(viewModel.totalWeights().converted(MeasureUnit.KILOGRAM).number.toFloat()) }
            }
        }
    }
    // Each change of the selected id re-resolves gearViewModel.gearList from the loaded lists; an
    // id with no match, including null, leaves gearList null.
    val gearListIdState = remember { mutableStateOf(gearListId) }.also { state ->
        LaunchedEffect(state) {
            snapshotFlow { state.value }.collect { id ->
                gearViewModel.gearList = gearListsModel.gearLists.firstOrNull { it.id == id }
            }
        }
    }
    // Starts as MANUAL; the DisposableEffect switches it to GEAR_LIST when a gear list id was
    // passed in.
    val packWeightSource = remember { mutableStateOf(PackWeightSource.MANUAL) }.also { state ->
        LaunchedEffect(state) {
            snapshotFlow { state.value }.collect { source ->
                if (source == PackWeightSource.GEAR_LIST) {
                    // The lists load when this source is picked: the model fetches nothing on
                    // creation.
                    if (!gearListsModel.isEnd) gearListsModel.fetchData()
                    // Picking the gear list source with nothing selected falls back to the first
                    // loaded list. If none are loaded yet, the first is taken once they are.
                    if (gearListIdState.value == null) {
                        gearListIdState.value = gearListsModel.gearLists.firstOrNull()?.id
                    }
                    // Reads gearList as it is at this moment. The id assignment above is resolved
                    // by the other collector, so a just-chosen list may only apply its weight
                    // later, through the progressScenario effect.
                    gearViewModel.gearList?.let { onPackWeightChange(gearViewModel.totalWeights().converted(MeasureUnit.KILOGRAM).number.toFloat()) }
                } else {
                    // Leaving the gear list source drops the selection; the id collector then sets
                    // gearList to null.
                    gearListIdState.value = null
                }
            }
        }
    }

    // The id lookup may first run before the lists are loaded and find nothing; once loading ends
    // (NONE), the lookup is repeated so a preselected id resolves to its list, and the gear list
    // source with no list chosen takes the first.
    LaunchedEffect(gearListsModel.progressScenario){
        if (gearListsModel.progressScenario == ProgressScenario.NONE) {
            if (gearListIdState.value == null && packWeightSource.value == PackWeightSource.GEAR_LIST) {
                gearListIdState.value = gearListsModel.gearLists.firstOrNull()?.id
            }
            gearViewModel.gearList = gearListsModel.gearLists.firstOrNull { it.id == gearListIdState.value }
        }
    }

    // Keyed on the lifecycle owner, so a new owner disposes the old effect and runs this block
    // again with fresh subscriptions.
    DisposableEffect(LocalLifecycleOwner.current) {
        gearListsModel.subscribe()
        gearViewModel.subscribe()

        if (gearListIdState.value != null) {
            packWeightSource.value = PackWeightSource.GEAR_LIST
        }
        // An empty initial list yields a single day at the default weight, e.g. weight 12f with no
        // initPackWeights gives [12f].
        if (initPackWeights.isEmpty()) {
            result.add(weight)
        } else {
            result.addAll(initPackWeights)
        }
        onDispose {
            gearListsModel.unsubscribe()
            gearViewModel.unsubscribe()
            // Hand the edited pack weights and chosen gear list back to the caller
            EventBus.getDefault().post(MessageEvent.MessagePackWeights(result.toList(), gearListIdState.value))
            // Clearing on dispose keeps a rerun of this effect from appending the initial weights
            // a second time.
            result.clear()
        }
    }

    LazyColumn(
        modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) {
        item{
            renderGearListSection(
                gearListsModel,
                gearViewModel,
                gearListIdState,
                context,
                packWeightSource,
            )
        }
        item { Divider() }
        // Reading result here makes the LazyColumn rebuild its items whenever a day is added,
        // removed or changed. Each day gets its own row followed by a divider.
        result.forEachIndexed { i, packWeight ->
            item {
                renderWeightPresetItem(
                    weight,
                    i,
                    packWeight,
                    result,
                    onPackWeightChange,
                    packWeightSource
                )
            }
            item { Divider() }
        }
        item {
            renderPresetButton(
                weight,
                packWeightSource,
                onPackWeightChange
            )
        }
    }
}

/**
 * Keeps the number of days and replaces every value, e.g. [10, 12, 8] filled with 15 becomes [15,
 * 15, 15]. An empty list stays empty.
 */
private fun fillWeights(result: SnapshotStateList<Float>, weight: Float){
    val size = result.size
    result.clear()
    result.addAll(FloatArray(size){weight}.toList())
}

/**
 * Dialog entry 0 is the "not selected" entry and maps to a null id; entry k maps to gearLists[k -
 * 1], so entry 1 is the first list.
 */
private fun onGearListSelected(
    gearListsModel: GearListsViewModel,
    gearListId: MutableState<UUID?>,
    dialog: DialogInterface,
    which: Int
){
    gearListId.value = when{
        which > 0 -> gearListsModel.gearLists[which - 1].id
        else -> null
    }

}

private fun showGearListDialog(
    gearViewModel: GearViewModel,
    context: Context,
    gearListsViewModel: GearListsViewModel,
    gearListId: MutableState<UUID?>
){
    // indexOf returns -1 when the current gear list is not among the loaded lists, and the when
    // below maps that to the "not selected" entry 0. A list found at index 2 is shown as entry 3.
    val selectedIndex = gearViewModel.gearList?.let{
        gearListsViewModel.gearLists.indexOf(it)
    } ?: -1
    // Nothing is shown when the context does not resolve to a FragmentActivity, because the dialog
    // needs its support fragment manager.
    val fragmentActivity = context.getActivity() as? FragmentActivity
    fragmentActivity?.supportFragmentManager?.let{ manager ->
        // The first entry lets the user clear the selection
        val list = listOf(context.getString(R.string.general_not_selected)) +
                gearListsViewModel.gearLists.map{ it.name }
        SingleChoiceItemsDialogFragment.safeShow(
            manager = manager,
            title = "",
            items = list,
            checkedItem = when{
                selectedIndex >= 0 -> selectedIndex + 1
                else -> 0
            },
            onClickListener = { dialog, i ->
                onGearListSelected(
                    gearListsModel = gearListsViewModel,
                    gearListId = gearListId,
                    dialog = dialog, which = i
                )
            }
        )
    }
}

/**
 * Text is read in the user's high mass unit and stored in kilograms. Empty text resets the day to
 * the default weight. Text that does not parse throws inside the try, is only logged, and leaves
 * the stored value unchanged.
 */
private fun onWeightTextChanged(
    result: SnapshotStateList<Float>,
    i: Int,
    weight: Float,
    rowScope: RowScope,
    newValue: String
){
    try{
        result[i] = when{
            // For example, with kilograms as the high unit, "12.34" is converted unchanged and
            // then rounded with round(1) to 12.3.
            newValue.isNotEmpty() -> Measure(
                newValue.toFloat(),
                MeasureSystemManager.massHighUnit
            ).converted(MeasureUnit.KILOGRAM).number.toDouble().round(1).toFloat()
            else -> weight
        }
    } catch (e: Exception){
        Log.e(rowScope.TAG, e.toString())
    }
}

/**
 * Treats the slider value as an amount in the high mass unit and stores it converted to kilograms,
 * rounded the same way as typed input.
 */
private fun setRoundedWeight(
    result: SnapshotStateList<Float>,
    i: Int,
    weight: Float
){
    result[i] = Measure(weight, MeasureSystemManager.massHighUnit).converted(
        MeasureUnit.KILOGRAM
    ).number.toDouble().round(1).toFloat()
}

/**
 * Lists every weight source as a selectable option. For the gear list source it also shows a
 * spinner until both view models are idle, then either a warning when the user has no gear lists
 * or a button that opens the picker dialog.
 */
@Composable
private fun renderGearListSection(
    gearListsViewModel: GearListsViewModel,
    gearListViewModel: GearViewModel,
    gearListId: MutableState<UUID?>,
    context: Context,
    packWeightSource: MutableState<PackWeightSource>,
){
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
    ) {
        PackWeightSource.entries.forEach { s ->
            renderWeightSourceOption(s, packWeightSource)
        }
        if (packWeightSource.value == PackWeightSource.GEAR_LIST){
            when{
                // Both models must be idle; if either is still busy, the else branch shows
                // ProgressView instead of stale data.
                gearListsViewModel.progressScenario == ProgressScenario.NONE &&
                        gearListViewModel.progressScenario == ProgressScenario.NONE -> when{
                            gearListsViewModel.gearLists.isEmpty() -> {
                                val hint = Hint.DANGER
                                Text(
                                    text = stringResource(
                                        R.string.pack_weights_editor_view_text_you_have_no_any_gear_list
                                    ),
                                    modifier = Modifier.hint(hint),
                                    color = colorResource(hint.textColorID),
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    textAlign = TextAlign.Center
                                )
                            }
                            else -> {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(
                                        dimensionResource(R.dimen.spacing_x_small)
                                    )
                                ) {
                                    Text(stringResource(R.string.load_weight_editor_text_selected_list))
                                    OutlinedButton(
                                        onClick = {
                                            showGearListDialog(
                                                gearViewModel = gearListViewModel,
                                                context = context,
                                                gearListsViewModel = gearListsViewModel,
                                                gearListId = gearListId
                                            )
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        border = BorderStroke(
                                            dimensionResource(R.dimen.border_medium),
                                            colorResource(R.color.text_body_secondary)
                                        ),
                                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                                        colors = ButtonDefaults.outlinedButtonDefaultColors()
                                    ) {
                                        renderGearListLabel(gearListViewModel)
                                    }
                                }
                            }
                        }
                else -> ProgressView()
            }
        }
    }
}

/**
 * Shows the selected list's name, or the "not selected" text when gearList is null.
 */
@Composable
private fun renderGearListLabel(
    gearListViewModel: GearViewModel
){
    Text(
        gearListViewModel.gearList?.name ?: stringResource(R.string.general_not_selected),
        textAlign = TextAlign.Start
    )
}

@Composable
private fun renderWeightSourceOption(
    source: PackWeightSource,
    packWeightSource: MutableState<PackWeightSource>
){
    // The border of the currently selected source uses the info colour and the others use the
    // secondary body colour, so recomposition after a click moves the highlight.
    TextButton(
        onClick = { packWeightSource.value = source },
        border = BorderStroke(
            dimensionResource(R.dimen.border_large),
            colorResource(
                if (packWeightSource.value == source) R.color.text_info else R.color.text_body_secondary
            )
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small))
        ) {
            Text(
                text = stringResource(source.stringID),
                color = colorResource(R.color.text_body),
                fontSize = fontDimensionResource(R.dimen.body_small),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(source.detailID),
                color = colorResource(R.color.text_body),
                fontSize = fontDimensionResource(R.dimen.caption12)
            )
        }
    }
}

/**
 * Renders day i + 1 with a text field and a slider that both write into result[i]. The first day
 * also gets a button that copies its value to all days.
 */
@Composable
private fun renderWeightPresetItem(
    weight: Float,
    i: Int,
    packWeight: Float,
    result: SnapshotStateList<Float>,
    onPackWeightChange: (Float) -> Unit,
    packWeightSource: MutableState<PackWeightSource>
){
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        Text(
            stringResource(
                R.string.load_weight_editor_item_title_max_pack_weight_for_day,
                i + 1
            ),
            fontSize = fontDimensionResource(R.dimen.body_small)
        )
        CenterRow {
            // The field shows the stored kilogram value formatted for the current measure system.
            // Edits go through onWeightTextChanged, which converts back to kilograms.
            OutlinedTextField(
                value = weightString(packWeight),
                onValueChange = { onWeightTextChanged(result, i, weight, this, it) },
                modifier = Modifier.width(70.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = TextFieldDefaults.outlinedPrimaryColors()
            )
            Text(MeasureSystemManager.massHighUnit.symbol)
            Spacer(Modifier.weight(1f))
            // Shown only on the first day and only when there are at least two days. It is
            // disabled once every day already equals the first day's weight.
            if (i == 0 && result.size > 1) {
                // Copies the first day's weight to every day
                TextButton(
                    colors = ButtonDefaults.textButtonDefaultColors(),
                    onClick = { onPackWeightChange(packWeight) },
                    enabled = result.any { it != packWeight }
                ) {
                    Icon(Icons.Filled.Done, contentDescription = null)
                }
            }
        }
        // The slider's upper limit is 40 kg expressed in the high unit of the current measure
        // system. For example, 40 kg becomes 40000 g, which formatGrams with HIGH turns back into
        // the high-unit amount.
        val maxWeight = MeasureSystemManager.formatGrams(
            Measure(40, MeasureUnit.KILOGRAM)
                .converted(MeasureUnit.GRAM)
                .number.toDouble(),
            MeasureSystemFormat.HIGH
        ).number
        // In gear list mode only the first day is locked, since its value follows the selected
        // gear list; later days stay adjustable.
        Slider(
            value = Measure(packWeight, MeasureUnit.KILOGRAM).converted(MeasureSystemManager.massHighUnit).number.toFloat(),
            onValueChange = { setRoundedWeight(result, i, it) },
            enabled = i > 0 || packWeightSource.value != PackWeightSource.GEAR_LIST,
            valueRange = 0f..maxWeight.toFloat(),
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.text_body),
                activeTrackColor = colorResource(R.color.brand_red_primary),
                inactiveTrackColor = colorResource(R.color.system_gray4),
                disabledThumbColor = colorResource(R.color.system_gray3),
                disabledActiveTrackColor = colorResource(R.color.brand_red_primary).disabled(),
                disabledInactiveTrackColor = colorResource(R.color.system_gray4).disabled()
            )
        )
        // Labels the slider's start, midpoint and end, with Spacers of equal weight pushing the
        // three texts apart.
        val labelFormat = MeasureSystemManager.decimalFormat().apply { maximumFractionDigits = 1 }
        Row {
            Text(
                "0",
                fontSize = fontDimensionResource(R.dimen.caption12),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = labelFormat.format(maxWeight.toFloat() / 2),
                fontSize = fontDimensionResource(R.dimen.caption12),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = labelFormat.format(maxWeight.toFloat()),
                fontSize = fontDimensionResource(R.dimen.caption12),
                textAlign = TextAlign.Center
            )
        }
    }

}

/**
 * Resets every day to the default weight passed to the editor. It is disabled in gear list mode,
 * where the gear list supplies the weights.
 */
@Composable
private fun renderPresetButton(
    weight: Float,
    packWeightSource: MutableState<PackWeightSource>,
    onWeightClick: (Float) -> Unit
){
    CenterColumn(Modifier.fillMaxWidth()) {
        TextButton(
            onClick = { onWeightClick.invoke(weight) },
            enabled = packWeightSource.value != PackWeightSource.GEAR_LIST,
            colors = ButtonDefaults.textButtonPrimaryColors()
        ) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
    }
}

/**
 * Takes kilograms, converts them to grams, lets formatGrams express them in the high unit of the
 * current measure system, and formats the number with at most one fraction digit.
 */
private fun weightString(weight: Float) = MeasureSystemManager.decimalFormat().apply {
    maximumFractionDigits = 1
}.format(
    MeasureSystemManager.formatGrams(
        Measure(
            weight, MeasureUnit.KILOGRAM)
            .converted(MeasureUnit.GRAM)
            .number.toDouble(),
        MeasureSystemFormat.HIGH
    ).number
)

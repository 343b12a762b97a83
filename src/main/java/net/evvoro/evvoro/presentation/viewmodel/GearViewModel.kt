/*
 * Loads the gears of one gear list from the network into a Compose snapshot list, so UI that reads
 * gears recomposes. Construction fetches unless fetch is false, and assigning a different gearList
 * refetches. Callers pair subscribe with unsubscribe to attach and detach the connectivity
 * listener. totalWeights sums grams over the loaded gears.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.icu.util.Measure
import androidx.compose.runtime.snapshots.SnapshotStateList
import okhttp3.Headers
import com.skydoves.sandwich.StatusCode
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.MeasureSystemManager

class GearViewModel(
	gearList: GearList?,
	fetch: Boolean = true
) :
	EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {
	/**
	 * Only a changed value triggers refetchData; reassigning the same list does nothing.
	 */
	var gearList: GearList? = gearList
		set(value) {
			if (value != field) {
				field = value
				refetchData()
			}
		}

	private val _gears = SnapshotStateList<Gear>()
	val gears: List<Gear> get() = _gears

	init {
		if (fetch) fetchData()
	}

	fun subscribe() {
		NetworkManager.addListener(this)
	}

	fun unsubscribe() {
		NetworkManager.removeListener(this)
	}

	fun totalWeights(
		gearCategories: List<GearCategory> = listOf(),
		measureSystemFormat: MeasureSystemFormat = MeasureSystemFormat.AUTO
	): Measure {
		// An empty category list means no filter, so gears of 200 g and 300 g sum to 500 g before
		// formatting.
		val gearsToSum =
			if (gearCategories.isEmpty()) gears
			else gears.filter { gear ->
				gearCategories.any { category -> gear.categoryID == category.id }
			}
		return MeasureSystemManager.formatGrams(
			gearsToSum.sumOf { it.getTotalGrams() }.toDouble(),
			measureSystemFormat
		)
	}

	override fun onConnectivityStateChange(available: Boolean) {
		// Retries only when online, with nothing loaded and an error from the last attempt.
		if (available && _gears.isEmpty() && error != null) refetchData()
	}

	override fun reset() {
		super.reset()
		_gears.clear()
	}

	override fun fetchData() {
		// A running request blocks a second one until a handler sets progressScenario back to
		// NONE.
		if (progressScenario != ProgressScenario.NONE) return
		// With no gear list, old gears are cleared and no request is sent.
		val gearList = gearList ?: run {
			_gears.clear()
			return
		}

		progressScenario = ProgressScenario.LOADING
		// A 200 response replaces the list wholesale; a 404 response keeps the current gears and
		// only records the error.
		RequestManager.router.getGearsInGearList(
			encodedID = gearList.encodedID
		).send(
			onSuccess = { _: StatusCode, _: Headers, result: List<Gear>? ->
				_gears.clear()
				result?.also { _gears.addAll(it) }
				error = null
				isRefreshing = false
				progressScenario = ProgressScenario.NONE
			},
			onError = { _: StatusCode, _: Headers, e: Error ->
				error = e
				isRefreshing = false
				progressScenario = ProgressScenario.NONE
			}
		)
	}
}

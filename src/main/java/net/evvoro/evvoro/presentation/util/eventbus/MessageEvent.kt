/*
 * Defines a closed set of message types, each a nested subclass of one sealed base that pairs a
 * message kind with the data it carries. Receivers tell kinds apart by their type. Because the
 * hierarchy is sealed, a `when` over MessageEvent can be checked for exhaustiveness. Kinds with no
 * payload are singletons, and kinds with a payload are data classes that compare by their fields.
 */
package net.evvoro.evvoro.presentation.util.eventbus

import androidx.fragment.app.Fragment

import app.quadetix.sdk.downloader.CountryItem

import java.util.UUID

import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.Route
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval
import net.evvoro.evvoro.presentation.enums.DraggableAnchor
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel


/**
 * Every subtype is nested here, so the set of kinds is fixed at compile time. Adding a kind makes
 * any exhaustive `when` without an else branch fail to compile until it handles the new case.
 */
sealed class MessageEvent {
    data class MessageLogin(val user: User) : MessageEvent()
    /**
     * A data object has a single instance and no fields, so equality amounts to identity, and
     * toString prints just the name.
     */
    data object MessageLogout : MessageEvent()
    data class MessageShowResult(val searchText: String, val searchFilter: SearchFilter, val searchResultExploreType: ExploreType) : MessageEvent()
    data class MessageActivityDidDelete(val activity: Hike) : MessageEvent()
    data class MessageActivityDidInsert(val activity: Hike) : MessageEvent()
    data class MessageRecord(val record: HikingRecord) : MessageEvent()
    data class MessageUpdateStartActivityPanelAnchor(val anchor: DraggableAnchor) : MessageEvent()
    data class MessageShowCountryOnMap(val countryItem: CountryItem) : MessageEvent()
    data object MessageQuadetixCoreInitialized : MessageEvent()
    data class MessageFocusOnHike(val hike: Hike): MessageEvent()
    /**
     * bottomNavigationIndex defaults to null, so callers can build this event from the launch type
     * alone.
     */
    data class MessageUpdateRootFragment(val mainActivityLaunchType: MainActivityLaunchType,val bottomNavigationIndex: Int? = null): MessageEvent()
    data class MessageScrollToTop(val bottomNavigationIndex: Int): MessageEvent()
    /**
     * Generated equals compares pushFragments and action too. Lambdas compare by reference, so two
     * events with equal itemId and lists but separately created actions are unequal. Both defaults
     * let a caller pass only itemId, giving an empty list and no action.
     */
    data class MessageSwitchTab(val itemId: Int, val pushFragments: List<Fragment> = listOf(), val action: (() -> Unit)? = null): MessageEvent()
    data object MessageUploadHikes: MessageEvent()
    data class MessageUploadResult(val hike: Hike, val result: Result<Double>): MessageEvent()
    data class MessageProReviewDidAddOrEdit(val proReview: ProReview): MessageEvent()
    data class MessageExplore(val index: Int, val tabIndex: Int? = null): MessageEvent()
    data class MessageUpdateExploreType(val exploreType: ExploreType): MessageEvent()
    data object MessageDeleteSyncables: MessageEvent()
    /**
     * gearListID is nullable, so this event can be built with weights and no list ID.
     */
    data class MessagePackWeights(val packWeights: List<Float>, val gearListID: UUID?): MessageEvent()
    data object MessageFinishHike: MessageEvent()
    data class MessageGearDidDelete(val gear: Gear): MessageEvent()
    data class MessageGearsDidAdd(val gears: List<Gear>): MessageEvent()
    data class MessageGearDidDeleteFromGearList(val gear: Gear, val gearList: GearList): MessageEvent()
    /**
     * The imported list, its categories and its gears travel together in one event, so a receiver
     * gets all three at once rather than through separate messages.
     */
    data class MessageGearListDidImport(val gearList: GearList, val gearCategories: List<GearCategory>,
                                        val gears: List<Gear>): MessageEvent()
    data class MessageGearListDidDelete(val gearList: GearList): MessageEvent()
    data class MessageGearListDidAddOrEdit(val gearList: GearList): MessageEvent()
    data class MessageGearListDidCopy(val gearList: GearList): MessageEvent()
    data class MessageGearDidAddOrEdit(val gear: Gear): MessageEvent()
    data class MessageGearCategoryDidAddOrEdit(val gearCategory: GearCategory): MessageEvent()
    data class MessageGearCategoryDidDelete(val gearCategory: GearCategory): MessageEvent()
    data class MessageAllGearsInCategoryDidDelete(val gearCategory: GearCategory): MessageEvent()
    /**
     * Holds a live ActivityViewModel reference, so equality and hashCode depend on that object's
     * own equals. preferenceKey may be null.
     */
    data class MessageActivityViewModel(val activityViewModel: ActivityViewModel, val isActivityChanged: Boolean, val preferenceKey: PreferenceKey?): MessageEvent()
    /**
     * force defaults to false, so callers request a tip with only its element unless they set it.
     */
    data class MessagePresentPopoverTip(val tipElement: TipElement, val force: Boolean = false): MessageEvent()
    /**
     * trail is nullable, so the event can be sent for an activity ID with no trail attached.
     */
    data class MessageConnectTrail(val activityID: Long, val trail: Trail?): MessageEvent()
    data object MessageScrollToTopFeedsView: MessageEvent()
    data object MessageScrollToTopCommunityHighlightsView: MessageEvent()
    data class MessageScrollToTopOnlineActivitiesView(val activitySource: ActivitySource): MessageEvent()
    data object MessageShowProOnboarding: MessageEvent()
    data object MessageAutoPresentedFreeOnboardingTasksViewDidDismiss: MessageEvent()
    data class MessageFinishHikeFlow(val finishHikeFlow: FinishHikeFlow): MessageEvent()
    data class MessageLoadingViewVisibilityDidChange(val visible: Boolean): MessageEvent()
    /**
     * Carrying both the previous and the current user lets a receiver compare them without keeping
     * its own copy of the earlier value.
     */
    data class MessageUserDidChange(val previousUser: User, val currentUser: User): MessageEvent()
    data class MessageContinueTracking(val hike: Hike): MessageEvent()
    data class MessageRecordEditorDismiss(val finishHikeFlow: FinishHikeFlow): MessageEvent()
    data class MessageRealtimeHikeDidChange(val realtimeHike: RealtimeHike): MessageEvent()
    data class MessageSafetyWatchMessageDidChange(val message: String): MessageEvent()
    data class MessageSafetyWatchContactsDidChange(val people: List<Person>): MessageEvent()
    data class MessageSafetyWatchLocationSendIntervalDidChange(val realtimePointSendInterval: RealtimePointSendInterval): MessageEvent()
    /**
     * route and trail are each nullable on their own, so either, both or neither may be present in
     * one event.
     */
    data class MessageSafetyWatchProjectedRouteDidChange(val route: Route?, val trail: Trail?): MessageEvent()
    /**
     * Like the other singletons, this kind carries no data, so receivers match it by type alone.
     */
    data object MessageOffReferenceRoute: MessageEvent()
}

/*
 * Provides thirty stateless one-argument callbacks through a single Function1. invoke() walks a
 * chain of nested inequality tests on the selector. At the first value it matches, it casts the
 * argument to the type that call expects and returns its result. The callees cover deletion
 * results in SyncHikeRepository, success and error handlers in RequestManager, messaging token
 * handlers, k-d tree axis keys, location-tracking checks and offline-map view helpers. The
 * selector is the only field, so one instance per selector can be reused for any number of calls.
 */
package net.evvoro.evvoro.data.local.repository;

import android.location.Location;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.api.RequestManager;
import net.evvoro.evvoro.data.remote.dto.RealtimeHike;
import net.evvoro.evvoro.data.remote.dto.RealtimePoint;
import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.data.remote.extensions.FirebaseMessagingExtensionsKt;
import net.evvoro.evvoro.domain.logic.kdtree.KDTreeNode;
import net.evvoro.evvoro.domain.logic.kdtree.KDTreePoint;
import net.evvoro.evvoro.presentation.service.LocationTrackingManager;
import net.evvoro.evvoro.presentation.ui.compose.OfflineMapsTabViewKt;
import net.evvoro.evvoro.presentation.ui.compose.OfflineMapsViewKt;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel;

public final class ResultCallbackDispatcher implements Function1 {
    // Chooses which call invoke() makes.
    public final int selector;

    public ResultCallbackDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each if passes control inward only while the selector differs from its value. The first
        // test that fails skips its block and reaches the return just below it. Example: selector
        // 3 passes the tests for 0, 1 and 2, fails kind != 3, and returns
        // logTrackPointDeleteError.
        int kind = this.selector;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                if (kind != 10) {
                                                    if (kind != 11) {
                                                        if (kind != 12) {
                                                            if (kind != 13) {
                                                                if (kind != 14) {
                                                                    if (kind != 15) {
                                                                        if (kind != 16) {
                                                                            if (kind != 17) {
                                                                                if (kind != 18) {
                                                                                    if (kind != 19) {
                                                                                        if (kind != 20) {
                                                                                            if (kind != 21) {
                                                                                                if (kind != 22) {
                                                                                                    if (kind != 23) {
                                                                                                        if (kind != 24) {
                                                                                                            if (kind != 25) {
                                                                                                                if (kind != 26) {
                                                                                                                    if (kind != 27) {
                                                                                                                        if (kind != 28) {
                                                                                                                            // Fallback for selectors above 28 or below 0. The
                                                                                                                            // argument must be an OfflineMapViewModel.
                                                                                                                            return OfflineMapsViewKt.previewIgnoreModel((OfflineMapViewModel)argument);
                                                                                                                        }
                                                                                                                        // Selector 28, the only branch whose argument must
                                                                                                                        // be an Integer.
                                                                                                                        return OfflineMapsViewKt.canDownloadMoreMaps((Integer)argument);
                                                                                                                    }
                                                                                                                    // Selector 27, the tab-view counterpart of the
                                                                                                                    // fallback, which also takes an OfflineMapViewModel.
                                                                                                                    return OfflineMapsTabViewKt.ignorePreviewModel((OfflineMapViewModel)argument);
                                                                                                                }
                                                                                                                // Selectors 20 to 26 all go to
                                                                                                                // LocationTrackingManager. 20, 21, 22 and 26 take a
                                                                                                                // Location, 23 a List, 24 a RealtimePoint and 25 an
                                                                                                                // Error.
                                                                                                                return LocationTrackingManager.hasSatisfiedSpeed((Location)argument);
                                                                                                            }
                                                                                                            return LocationTrackingManager.onRealtimePointFailed((Error)argument);
                                                                                                        }
                                                                                                        return LocationTrackingManager.onRealtimePointPosted((RealtimePoint)argument);
                                                                                                    }
                                                                                                    return LocationTrackingManager.ignoreUpsertedLocations((List)argument);
                                                                                                }
                                                                                                return LocationTrackingManager.filterLocation((Location)argument);
                                                                                            }
                                                                                            return LocationTrackingManager.validateAcquiredLocation((Location)argument);
                                                                                        }
                                                                                        return LocationTrackingManager.isNotInLocations((Location)argument);
                                                                                    }
                                                                                    // Selector 19 reads the second axis key of a
                                                                                    // KDTreePoint; selector 18, just below, reads the
                                                                                    // first.
                                                                                    return KDTreeNode.secondAxisKey((KDTreePoint)argument);
                                                                                }
                                                                                return KDTreeNode.firstAxisKey((KDTreePoint)argument);
                                                                            }
                                                                            // Selectors 16 and 17 pass a token List and an
                                                                            // update Error to the messaging extensions.
                                                                            return FirebaseMessagingExtensionsKt.ignoreUpdateError((Error)argument);
                                                                        }
                                                                        return FirebaseMessagingExtensionsKt.ignoreTokenList((List)argument);
                                                                    }
                                                                    // Selectors 6 to 15 map to RequestManager. They
                                                                    // alternate success and error for get-user (6, 7),
                                                                    // sync-hike (8, 9), post-realtime-point (10, 11) and
                                                                    // sync-realtime-hike (12, 13), then 14 takes a
                                                                    // people Error and 15 a patched User. Selector 8
                                                                    // expects a RealtimeHike, not a Hike.
                                                                    return RequestManager.ignorePatchUserSuccess((User)argument);
                                                                }
                                                                return RequestManager.ignorePeopleError((Error)argument);
                                                            }
                                                            return RequestManager.ignoreSyncRealtimeHikeError((Error)argument);
                                                        }
                                                        return RequestManager.ignoreSyncRealtimeHikeSuccess((RealtimeHike)argument);
                                                    }
                                                    return RequestManager.ignorePostRealtimePointError((Error)argument);
                                                }
                                                return RequestManager.ignorePostRealtimePointSuccess((RealtimePoint)argument);
                                            }
                                            return RequestManager.ignoreSyncHikeError((Error)argument);
                                        }
                                        return RequestManager.ignoreSyncHikeSuccess((RealtimeHike)argument);
                                    }
                                    return RequestManager.ignoreGetUserError((Error)argument);
                                }
                                return RequestManager.ignoreGetUserSuccess((User)argument);
                            }
                            // Selectors 0 to 5 map to SyncHikeRepository in pairs. An even value
                            // hands a List to remove the expunged track segments, track points or
                            // storage URLs, and the next odd value logs the matching delete Error.
                            return SyncHikeRepository.logStorageUrlDeleteError((Error)argument);
                        }
                        return SyncHikeRepository.removeExpungedStorageURLs((List)argument);
                    }
                    return SyncHikeRepository.logTrackPointDeleteError((Error)argument);
                }
                return SyncHikeRepository.removeExpungedTrackPoints((List)argument);
            }
            return SyncHikeRepository.logTrackSegmentDeleteError((Error)argument);
        }
        // Selector 0 fails the outermost test, so its List goes to removeExpungedTrackSegments.
        return SyncHikeRepository.removeExpungedTrackSegments((List)argument);
    }
}

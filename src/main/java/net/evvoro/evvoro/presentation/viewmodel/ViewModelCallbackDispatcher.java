/*
 * Serves as a general one-argument callback that captures two values and forwards them, with the
 * incoming value, to a static method chosen by kind. The meaning of first and second changes with
 * the kind, so they are stored as Object and cast only inside the matching branch. Targets span
 * the follow, activity, connection, map download, online activity, people and user view models.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import android.location.Location;

import java.io.File;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.enums.ActivitySource;
import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.domain.enums.ConnectionTarget;

public final class ViewModelCallbackDispatcher implements Function1 {
    /**
     * Holds a view model, a callback, a String id or a Set depending on kind; the branch for each
     * kind fixes its type.
     */
    public final Object first;
    // Selects which view-model callback this instance forwards to.
    public final int kind;
    /**
     * Paired with first. Its type also depends on kind, for example a File for kinds 1 and 3.
     */
    public final Object second;

    public ViewModelCallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                FollowViewModel model = (FollowViewModel)this.first;
                List list = (List)this.second;
                Error error = (Error)value;
                return FollowViewModel$fetchData$3$1.onContactsFetched(model, list, error);
            }
            case 1: {
                Function1 callback = (Function1)this.first;
                File file = (File)this.second;
                Hike hike = (Hike)value;
                return ActivityViewModel.lambdaDeliverDecodedTrackImage(callback, file, hike);
            }
            case 2: {
                // Here the String comes first and the model second, the reverse of the order most
                // other branches use.
                String coverId = (String)this.first;
                ActivityViewModel model = (ActivityViewModel)this.second;
                Hike hike = (Hike)value;
                return ActivityViewModel.lambdaFinishCoverDelete(coverId, model, hike);
            }
            case 3: {
                ActivityViewModel model = (ActivityViewModel)this.first;
                File file = (File)this.second;
                Error error = (Error)value;
                return ActivityViewModel.lambdaHandleCoverDeleteError(model, file, error);
            }
            case 4: {
                Set targets = (Set)this.first;
                Set otherTargets = (Set)this.second;
                ConnectionTarget target = (ConnectionTarget)value;
                // Passes both captured Sets and the incoming target, and returns whatever
                // isRemovedTarget returns.
                return ConnectionViewModel.isRemovedTarget(targets, otherTargets, target);
            }
            case 5: {
                DownloadNearbyMapViewModel model = (DownloadNearbyMapViewModel)this.first;
                Function1 callback = (Function1)this.second;
                Location location = (Location)value;
                // Argument order differs from the fields: the incoming Location is passed before
                // the captured callback.
                return DownloadNearbyMapViewModel.onNearbyLocationReceived(model, location, callback);
            }
            case 6: {
                OnlineActivityViewModel model = (OnlineActivityViewModel)this.first;
                ActivitySource source = (ActivitySource)this.second;
                Location location = (Location)value;
                return OnlineActivityViewModel.refetchWithNearbyLocation(model, source, location);
            }
            case 7: {
                PeopleViewModel model = (PeopleViewModel)this.first;
                Function2 callback = (Function2)this.second;
                Error error = (Error)value;
                return PeopleViewModel.onDeleteError(model, callback, error);
            }
            // Kind 8 and any unmatched value update the user after a successful patch.
            default: {
                UserViewModel model = (UserViewModel)this.first;
                Function1 callback = (Function1)this.second;
                User user = (User)value;
                return UserViewModel.onPatchUserSuccess(model, callback, user);
            }
        }
    }

}

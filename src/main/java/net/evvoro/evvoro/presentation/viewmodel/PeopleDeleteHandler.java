/*
 * General single-argument callback that holds one untyped target whose type depends on kind. Each
 * branch casts the target and the argument and calls one static method, covering UUID, route and
 * trail equality checks, delete and sign-in error handling, image load failure and location
 * results.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import android.location.Location;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.data.remote.dto.Route;
import net.evvoro.evvoro.data.remote.dto.Trail;

public final class PeopleDeleteHandler implements Function1 {
    public final int kind;
    /**
     * For example, kind 0 needs a Person target and a UUID argument, kind 6 needs a Route for
     * both, and kind 8 or any higher kind needs a Trail for both. Kind 4 expects an Integer
     * argument, and kinds 5 and 7 expect a Location.
     */
    public final Object target;
    public PeopleDeleteHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p0) {
        // PredicateFilter with kind 0 casts its function to this class, so changes here also
        // affect that filter's test.
        switch (kind) {
            case 0: return PeopleViewModel$delete$1$1.uuidMatches((Person) target, (UUID) p0);
            case 1: return PersonViewModel$deletePerson$2$2.onDeleteError((PersonViewModel) target, (Error) p0);
            case 2: return AccountViewModel.onAppleSignInFailure((AccountViewModel) target, (Error) p0);
            case 3: return ActivityViewModel$downloadTrackImage$1$1.invokeOnLoadFailed((Function1) target, (Error) p0);
            case 4: return DownloadNearbyMapViewModel.onNearbyLocationError((DownloadNearbyMapViewModel) target, (Integer) p0);
            case 5: return OnlineActivityViewModel.refetchWithPopularLocation((OnlineActivityViewModel) target, (Location) p0);
            case 6: return RouteViewModel.isSameRoute((Route) target, (Route) p0);
            case 7: return TrailsViewModel.onLocationReceived((TrailsViewModel) target, (Location) p0);
            default: return TrailsViewModel.isSameTrail((Trail) target, (Trail) p0);
        }
    }
}

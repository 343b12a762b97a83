/*
 * Result callback for saving people, shared between PeopleViewModel and PersonViewModel. It keeps
 * two untyped values and a callback whose real types depend on kind, and in both branches the
 * third invoked argument is a List.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import at.RequestState;
import net.evvoro.evvoro.data.local.room.entity.Person;
import nq.ErrorCallback;

public final class PeopleResultHandler implements zq.ApiResultHandler {
    public final int kind;
    /**
     * For kind 0, first is the PeopleViewModel, second is a List and callback is treated as a
     * Function2. For any other kind, first is the Person, second is the PersonViewModel and
     * callback is treated as a Function1.
     */
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final nq.ErrorCallback callback;
    public PeopleResultHandler(Object first, Object second, ErrorCallback callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return PeopleViewModel.onUpsertSuccess((PeopleViewModel) first, (List) second, (Function2) callback, (StatusCode) p0, (RequestState) p1, (List) p2);
            default: return PersonViewModel.onPersonSavedFromList((Person) first, (PersonViewModel) second, (Function1) callback, (StatusCode) p0, (RequestState) p1, (List) p2);
        }
    }
}

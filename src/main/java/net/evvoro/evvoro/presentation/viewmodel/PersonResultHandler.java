/*
 * Error callback for PersonViewModel in which both kinds take a status code, request state and
 * Error. Kind 0 reports a failed save, any other kind reports a failed people request, and the
 * chosen method's result is returned.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import at.RequestState;

public final class PersonResultHandler implements zq.ApiResultHandler {
    public final int kind;
    public final PersonViewModel model;
    public PersonResultHandler(PersonViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: return PersonViewModel.onSavePersonError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
            default: return PersonViewModel.onPeopleError(model, (StatusCode) p0, (RequestState) p1, (Error) p2);
        }
    }
}

/*
 * Supplies an object built from one of several EvvoroViewModel subclasses, chosen by kind,
 * such as a shared preference change listener, a storage listener, a map search listener or
 * selected persons.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class EvvoroStateAction implements Function0 {
    public final int kind;
    /**
     * Declared as the base type but cast to a specific subclass in each branch, so the model must
     * match the kind. For example, kind 1 needs a ConnectionViewModel and kind 2 a
     * CountryItemViewModel; otherwise invoke throws ClassCastException.
     */
    public final EvvoroViewModel model;
    public EvvoroStateAction(EvvoroViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityViewModel$subscribe$1.trailOf((ActivityViewModel) model);
            case 1: return ConnectionViewModel.createSharedPreferenceChangeListener((ConnectionViewModel) model);
            case 2: return CountryItemViewModel.createStorageListener((CountryItemViewModel) model);
            case 3: return FollowViewModel.onContactsPermissionDenied((FollowViewModel) model);
            case 4: return NumUnreadNotificationsViewModel.createSharedPreferenceChangeListener((NumUnreadNotificationsViewModel) model);
            case 5: return OfflineMapViewModel.createMapSearchListener((OfflineMapViewModel) model);
            case 6: return PeopleViewModel.selectedPersonsFor((PeopleViewModel) model);
            default: return RealtimeHikeViewModel.selectedPersonsOf((RealtimeHikeViewModel) model);
        }
    }
}

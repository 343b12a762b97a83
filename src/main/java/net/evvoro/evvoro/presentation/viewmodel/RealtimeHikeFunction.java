/*
 * Adapts a one-argument function to RealtimeHikeViewModel's patch and upsert outcomes, carrying a
 * two-argument function that every handler receives first. Kinds 0 and 1 handle a patch (a
 * RealtimeHike or an Error), and 2 and 3 handle an upsert. The function, the view model and the
 * payload are passed in that order.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.RealtimeHike;

public final class RealtimeHikeFunction implements Function1 {
    public final int $kind;
    public final Function2 function;
    public final RealtimeHikeViewModel model;

    public RealtimeHikeFunction(Function2 function2, RealtimeHikeViewModel realtimeHikeViewModel, int i) {
        this.$kind = i;
        this.function = function2;
        this.model = realtimeHikeViewModel;
    }

    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                RealtimeHikeViewModel realtimeHikeViewModel = this.model;
                return RealtimeHikeViewModel.onPatchSuccess(this.function, realtimeHikeViewModel, (RealtimeHike) obj);
            case 1:
                RealtimeHikeViewModel realtimeHikeViewModel2 = this.model;
                return RealtimeHikeViewModel.onPatchFailure(this.function, realtimeHikeViewModel2, (Error) obj);
            case 2:
                RealtimeHikeViewModel realtimeHikeViewModel3 = this.model;
                return RealtimeHikeViewModel.onUpsertSuccess(this.function, realtimeHikeViewModel3, (RealtimeHike) obj);
            // Kind 3 and any value outside 0 to 3 land here and are treated as an upsert failure,
            // so obj must then be an Error.
            default:
                RealtimeHikeViewModel realtimeHikeViewModel4 = this.model;
                return RealtimeHikeViewModel.onUpsertFailure(this.function, realtimeHikeViewModel4, (Error) obj);
        }
    }
}

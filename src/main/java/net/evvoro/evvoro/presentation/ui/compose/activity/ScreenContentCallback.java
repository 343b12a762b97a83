/*
 * Two-argument callback that holds every other parameter of a screen composable, so the screen
 * function can be called again with just a Composer and an int. Two constructors fill the same
 * generic fields with different kinds of values and fix type to 0 or 1. invoke then casts each
 * field back to the class its constructor stored. Case 0 serves the activity-details screen and
 * case 1 the profile screen.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ScreenContentCallback implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int type;
    /**
     * Holds the ActivityViewModel for type 0 and the UserViewModel for type 1; secondViewModel
     * likewise holds the clap or onboarding-task model.
     */
    public final EvvoroViewModel firstViewModel;
    public final EvvoroViewModel secondViewModel;
    /**
     * Declared as Object because type 0 stores a Function2 here and type 1 an
     * AdvertisementViewModel. fourthArgument is a Function0 or a Modifier in the same way.
     */
    public final Object thirdArgument;
    public final Function1 callback;
    public final Object fourthArgument;
    public final nq.f_2 firstListener;
    public final nq.f_2 secondListener;
    /**
     * The int given last to each constructor, passed unchanged as the first int of the call; p1
     * supplies the second int.
     */
    public final int changed;

    /**
     * Sets type 0. The listener fields receive the second and third Function0 values, while the
     * first Function0 goes to fourthArgument.
     */
    public ScreenContentCallback(ActivityViewModel activityViewModel, ActivityClapViewModel activityClapViewModel, Function2 function2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.type = 0;
        this.firstViewModel = activityViewModel;
        this.secondViewModel = activityClapViewModel;
        this.thirdArgument = function2;
        this.callback = function1;
        this.fourthArgument = function0;
        this.firstListener = function02;
        this.secondListener = function03;
        this.changed = i;
    }

    /**
     * Sets type 1. function1 goes to callback and the other two Function1 values go to the
     * listener fields, which invoke casts back to Function1.
     */
    public ScreenContentCallback(UserViewModel userViewModel, FreeOnboardingTaskViewModel freeOnboardingTaskViewModel, AdvertisementViewModel advertisementViewModel, androidx.compose.ui.Modifier modifier, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.type = 1;
        this.firstViewModel = userViewModel;
        this.secondViewModel = freeOnboardingTaskViewModel;
        this.thirdArgument = advertisementViewModel;
        this.fourthArgument = modifier;
        this.callback = function1;
        this.firstListener = function12;
        this.secondListener = function13;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // In both branches p0 is cast to Composer and p1 is unboxed from Integer. Because each
        // constructor fixes type, the casts of the stored fields match what was stored.
        switch (type) {
            case 0:
                return ActivityDetailsViewKt.detailsRecompose((ActivityViewModel) this.firstViewModel, (ActivityClapViewModel) this.secondViewModel, (Function2) this.thirdArgument, this.callback, (Function0) this.fourthArgument, (Function0) this.firstListener, (Function0) this.secondListener, this.changed, (androidx.compose.runtime.Composer) p0, ((Integer) p1).intValue());
            default:
                return ProfileViewKt.profileRecompose((UserViewModel) this.firstViewModel, (FreeOnboardingTaskViewModel) this.secondViewModel, (AdvertisementViewModel) this.thirdArgument, (androidx.compose.ui.Modifier) this.fourthArgument, this.callback, (Function1) this.firstListener, (Function1) this.secondListener, this.changed, (androidx.compose.runtime.Composer) p0, ((Integer) p1).intValue());
        }
    }
}

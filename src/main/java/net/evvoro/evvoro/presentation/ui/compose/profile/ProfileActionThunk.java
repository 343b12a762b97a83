/*
 * Stores three Objects in first, second and third, and each of four actions reads them with its
 * own casts. The two typed constructors fix lambdaId at 2 and 1 and place their arguments where
 * the matching branch reads them. The general constructor takes the id and stores obj, obj2 and an
 * nq.f_2 as first, second and third, for use with ids 0 and 3.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;

public final class ProfileActionThunk implements Function0 {
    public final int lambdaId;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Function1 goes to first, Context to third and b1_2 to second, matching the casts in case 2.
     */
    public ProfileActionThunk(Context context, b1_2 state, Function1 function1) {
        this.lambdaId = 2;
        this.first = function1;
        this.third = context;
        this.second = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Case 0 casts third to Function0, so the nq.f_2 given to the general constructor
                // must be a Function0 for this id.
                return EmailVerificationViewKt.verifyEmailAction((EmailVerificationViewModel) this.first, (b1_2) this.second, (Function0) this.third);
            case 1:
                return ProfileViewKt.userViewAction((Function0) this.third, (Function1) this.first, (Context) this.second);
            case 2:
                return ProfileViewKt.topAppBarMenuAction((Context) this.third, (b1_2) this.second, (Function1) this.first);
            default:
                // For id 3, first must be a Context, second a FreeOnboardingTaskViewModel, and the
                // nq.f_2 in third a Function1.
                return ProfileViewKt.freeOnboardingTasksSectionView((Context) this.first, (FreeOnboardingTaskViewModel) this.second, (Function1) this.third);
        }
    }

    public ProfileActionThunk(Object obj, Object obj2, nq.f_2 function, int i) {
        this.lambdaId = i;
        this.first = obj;
        this.second = obj2;
        this.third = function;
    }

    /**
     * Stores the Function0 in third, the Function1 in first and the Context in second, as case 1
     * expects.
     */
    public ProfileActionThunk(Function0 function0, Function1 function1, Context context) {
        this.lambdaId = 1;
        this.third = function0;
        this.first = function1;
        this.second = context;
    }
}

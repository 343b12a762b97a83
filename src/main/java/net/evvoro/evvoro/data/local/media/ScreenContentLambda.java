/*
 * Packs five deferred screen actions into one Function0. Each constructor stores a selector and
 * its arguments in the same seven shared slots. invoke() later reads the selector, casts the slots
 * back to the types that branch expects and forwards them to one static call. Selectors 0, 1 and 2
 * are fixed by the three typed constructors: gallery save, activity-details actions and
 * display-name save. Selector 3 and every other value can only come from the general constructor.
 * No slot is ever reassigned, so an instance always makes the same call with the same arguments.
 */
package net.evvoro.evvoro.data.local.media;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.x2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.z_2;

import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DisplayNameViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ScreenContentLambda implements Function0 {
    /**
     * Read as the z_2 value in selectors 0 to 2, as an EmailVerificationViewModel in selector 3
     * and as a UserViewModel in the fallback branch, so what it must hold depends on the selector.
     */
    public final Object scope;
    // Chooses which call invoke() makes.
    public final int selector;
    /**
     * The Object slots have no fixed meaning. Each constructor sets which argument lands in each
     * slot, and the matching branch of invoke() casts them back, so changing one side without the
     * other throws ClassCastException.
     */
    public final Object primaryArg;
    public final Object secondArg;
    /**
     * The slot names do not follow call order: in selector 0 the compress format sits in thirdArg
     * and the directory in fourthArg.
     */
    public final Object fourthArg;
    public final Object thirdArg;
    /**
     * Every branch passes the context through unchanged.
     */
    public final Context context;
    public final Object fifthArg;

    /**
     * General constructor, and the only route to selector 3 and the fallback branch. The model
     * must then be an EmailVerificationViewModel (selector 3) or a UserViewModel (any other
     * value), because invoke() casts the scope slot to that type.
     */
    public ScreenContentLambda(EvvoroViewModel model, Object primaryArg, Object secondArg, Object fourthArg, Object thirdArg, Context context, Object fifthArg, int selector) {
        this.selector = selector;
        this.scope = model;
        this.primaryArg = primaryArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.context = context;
        this.fifthArg = fifthArg;
    }

    /**
     * Fixes selector 0 and stores everything a deferred GalleryManager.launchSave call needs,
     * including the callback that receives its result.
     */
    public ScreenContentLambda(z_2 scope, Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format, String directory, Function1 onResult) {
        this.selector = 0;
        this.scope = scope;
        this.context = context;
        this.primaryArg = bitmap;
        this.secondArg = fileName;
        this.thirdArg = format;
        this.fourthArg = directory;
        this.fifthArg = onResult;
    }

    /**
     * Fixes selector 1. The three b1_2 values and the Function0 are handed on, in constructor
     * order, to renderBasicInfoActions.
     */
    public ScreenContentLambda(ActivityViewModel viewModel, Context context, z_2 scope, b1_2 firstState, Function0 action, b1_2 secondState, b1_2 thirdState) {
        this.selector = 1;
        this.primaryArg = viewModel;
        this.context = context;
        this.scope = scope;
        this.secondArg = firstState;
        this.fourthArg = action;
        this.thirdArg = secondState;
        this.fifthArg = thirdState;
    }

    /**
     * Fixes selector 2 for the display-name save. The two b1_2 values go into fourthArg and
     * thirdArg and come back out in that same order in invoke().
     */
    public ScreenContentLambda(NetworkViewModel networkViewModel, UserViewModel userViewModel, Context context, b1_2 firstState, b1_2 secondState, z_2 scope, Function1 onSaved) {
        this.selector = 2;
        this.primaryArg = networkViewModel;
        this.secondArg = userViewModel;
        this.context = context;
        this.fourthArg = firstState;
        this.thirdArg = secondState;
        this.scope = scope;
        this.fifthArg = onSaved;
    }

    @Override
    public final Object invoke() {
        // Each case undoes its constructor's slot layout and returns the forwarded call's result
        // unchanged.
        switch (this.selector) {
            case 0: {
                z_2 saveScope = (z_2) this.scope;
                Bitmap bitmap = (Bitmap) this.primaryArg;
                String fileName = (String) this.secondArg;
                Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.thirdArg;
                String directory = (String) this.fourthArg;
                Function1 onResult = (Function1) this.fifthArg;
                return GalleryManager.launchSave(saveScope, this.context, bitmap, fileName, format, directory, onResult);
            }
            case 1: {
                ActivityViewModel viewModel = (ActivityViewModel) this.primaryArg;
                z_2 actionScope = (z_2) this.scope;
                b1_2 firstState = (b1_2) this.secondArg;
                Function0 action = (Function0) this.fourthArg;
                b1_2 secondState = (b1_2) this.thirdArg;
                b1_2 thirdState = (b1_2) this.fifthArg;
                return ActivityDetailsViewKt.renderBasicInfoActions(viewModel, this.context, actionScope, firstState, action, secondState, thirdState);
            }
            case 2: {
                NetworkViewModel networkViewModel = (NetworkViewModel) this.primaryArg;
                UserViewModel userViewModel = (UserViewModel) this.secondArg;
                b1_2 firstState = (b1_2) this.fourthArg;
                b1_2 secondState = (b1_2) this.thirdArg;
                z_2 saveScope = (z_2) this.scope;
                Function1 onSaved = (Function1) this.fifthArg;
                return DisplayNameViewKt.onSaveClick(networkViewModel, userViewModel, this.context, firstState, secondState, saveScope, onSaved);
            }
            // Selector 3 keeps the Function0 in primaryArg and an x2_2 value in fourthArg. The
            // context is passed as the sixth argument, not the third.
            case 3: {
                EmailVerificationViewModel viewModel = (EmailVerificationViewModel) this.scope;
                Function0 action = (Function0) this.primaryArg;
                b1_2 firstState = (b1_2) this.secondArg;
                x2_2 state = (x2_2) this.fourthArg;
                b1_2 secondState = (b1_2) this.thirdArg;
                b1_2 thirdState = (b1_2) this.fifthArg;
                return EmailVerificationViewKt.onVerificationAction(viewModel, action, firstState, state, secondState, this.context, thirdState);
            }
        }
        // Reached for any selector outside 0 to 3, for example 4 or -1. The six view models come
        // from the slots, and the context goes sixth, between the online-activity and
        // advertisement models.
        UserViewModel userViewModel = (UserViewModel) this.scope;
        FreeOnboardingTaskViewModel onboardingTaskViewModel = (FreeOnboardingTaskViewModel) this.primaryArg;
        NumUnreadNotificationsViewModel unreadNotificationsViewModel = (NumUnreadNotificationsViewModel) this.secondArg;
        ActivitiesViewModel activitiesViewModel = (ActivitiesViewModel) this.fourthArg;
        OnlineActivityViewModel onlineActivityViewModel = (OnlineActivityViewModel) this.thirdArg;
        AdvertisementViewModel advertisementViewModel = (AdvertisementViewModel) this.fifthArg;
        return ProfileViewKt.profileViewSetup(userViewModel, onboardingTaskViewModel, unreadNotificationsViewModel, activitiesViewModel, onlineActivityViewModel, this.context, advertisementViewModel);
    }
}

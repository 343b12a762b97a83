/*
 * Holds a Context and a b1_2 state and routes its two call arguments, after casting, to one of
 * three handlers. lambdaId 0 treats them as a StatusCode and Error for showVerificationError.
 * lambdaId 1 treats them as a List and Error for showPeopleError. Any other id treats them as a
 * Composer and Integer for defaultNameText.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;

public final class ProfileErrorHandler implements Function2 {
    public final int lambdaId;
    public final Context context;
    public final b1_2 state;

    public ProfileErrorHandler(int i, Context context, b1_2 state) {
        this.lambdaId = i;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                StatusCode statusCode = (StatusCode) obj;
                Error error = (Error) obj2;
                // Context and state always come first, followed by the two call arguments in their
                // original order.
                return EmailVerificationViewKt.showVerificationError(this.context, this.state, statusCode, error);
            case 1:
                List list = (List) obj;
                Error error2 = (Error) obj2;
                return PeopleViewKt.showPeopleError(this.context, this.state, list, error2);
            default:
                Composer composer = (Composer) obj;
                // obj2 is unboxed to int, so a null Integer throws NullPointerException.
                int intValue = (Integer) obj2;
                return SafetyWatchActivityPlanViewKt.defaultNameText(this.context, this.state, composer, intValue);
        }
    }
}

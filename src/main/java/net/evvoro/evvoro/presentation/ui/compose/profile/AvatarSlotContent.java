/*
 * Invoked with a Composer and a boxed int, it repeats one of two composable calls using captured
 * arguments. The UserData constructor sets lambdaId 0 and calls renderAvatarView. The List
 * constructor sets 1 and calls invokeLimitedImageRow. The two uses share fields, so source and
 * shapeOrAction hold different types in each branch and are cast on invoke.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.v0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.UserData;
import net.evvoro.evvoro.presentation.ui.compose.record.LimitedImageRowKt;

public final class AvatarSlotContent implements Function2 {
    public final int lambdaId;
    /**
     * Holds a UserData for lambdaId 0 and a List for lambdaId 1.
     */
    public final Object source;
    public final androidx.compose.ui.p_2 modifier;
    public final float primarySize;
    public final float secondarySize;
    /**
     * Holds a Function0 for the avatar branch and a v0_2 for the image-row branch.
     */
    public final Object shapeOrAction;
    /**
     * This value and defaultFlags are forwarded untouched as the last captured arguments to
     * whichever call runs.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AvatarSlotContent(List list, androidx.compose.ui.p_2 modifier, float f, float f2, v0_2 shape, int i, int i2) {
        this.lambdaId = 1;
        this.source = list;
        this.modifier = modifier;
        this.primarySize = f;
        this.secondarySize = f2;
        this.shapeOrAction = shape;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                // The avatar call takes the two sizes before the modifier, while the image-row
                // call takes the modifier first. The same fields are reordered to fit each
                // target's signature.
                return AvatarViewKt.renderAvatarView((UserData) this.source, this.primarySize, this.secondarySize, this.modifier, (Function0) this.shapeOrAction, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                List list = (List) this.source;
                v0_2 shape = (v0_2) this.shapeOrAction;
                // obj2 is unboxed with intValue, so a null second argument throws
                // NullPointerException.
                return LimitedImageRowKt.invokeLimitedImageRow(list, this.modifier, this.primarySize, this.secondarySize, shape, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets lambdaId 0 and stores the Function0 in shapeOrAction, which is the field the avatar
     * branch casts.
     */
    public AvatarSlotContent(UserData userData, float f, float f2, androidx.compose.ui.p_2 modifier, Function0 function0, int i, int i2) {
        this.lambdaId = 0;
        this.source = userData;
        this.primarySize = f;
        this.secondarySize = f2;
        this.modifier = modifier;
        this.shapeOrAction = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}

/*
 * Holds no captured values, only `kind`. Each call casts its single argument and maps it through
 * one function.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.graphics.Bitmap;
import android.icu.util.Measure;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.UserData;

public final class ActivityDataMapper implements Function1 {
    // Selects which mapping this lambda forwards to.
    public final int kind;

    public ActivityDataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 2 and 3 both accept `UserData` but send it to different functions. The default
        // branch also handles any kind above 3.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt$ActivityDetailsView$2$1.onBitmapLoaded((Bitmap) obj);
            case 1:
                return ActivityDetailsViewKt.measureLabel((Measure) obj);
            case 2:
                return ActivityDetailsViewKt.formatUserData((UserData) obj);
            default:
                return ActivityEditorViewKt.userDisplayName((UserData) obj);
        }
    }
}

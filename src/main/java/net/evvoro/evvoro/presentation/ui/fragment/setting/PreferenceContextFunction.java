/*
 * Adapts logOutUser to a Function1 by casting the single argument to Context and returning the
 * call's result unchanged.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class PreferenceContextFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SettingFragment$initPreferenceClickFuncMap$13$apply$1.logOutUser((Context) obj);
    }
}

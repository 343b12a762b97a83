/*
 * Runs one of two Context-taking functions picked by lambdaId. Id 0 calls showLogOutDialog with a
 * List and a SettingFragment, and any other id calls inflateMenu with a MenuInflater and a Menu.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MenuContextFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Untyped so one class can serve both cases; a wrong pairing fails with ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public MenuContextFunction(int i, Object obj, Object obj2) {
        this.lambdaId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return SettingFragment$initPreferenceClickFuncMap$13$apply$1.showLogOutDialog((List) this.first, (SettingFragment) this.second, (Context) obj);
            default:
                return ProReviewFragment$updateMenuProvider$1.inflateMenu((MenuInflater) this.first, (Menu) this.second, (Context) obj);
        }
    }
}

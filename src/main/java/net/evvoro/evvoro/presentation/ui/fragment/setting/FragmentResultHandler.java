/*
 * Routes a three-argument result callback to one of three static handlers chosen by the lambdaId
 * given at construction. It passes the stored fragment first, then the callback arguments cast to
 * the types that handler expects.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import androidx.fragment.app.Fragment;

import request.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import handler.ApiResultHandler;

public final class FragmentResultHandler implements ApiResultHandler {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Cast to ProReviewEditorEditFragment for ids 0 and 1 and to SettingFragment for any other id,
     * so a mismatched fragment and id pair throws ClassCastException when invoke runs.
     */
    public final Fragment fragment;

    public FragmentResultHandler(Fragment fragment, int i) {
        this.lambdaId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                return ProReviewEditorEditFragment.onUpsertReviewSuccess((ProReviewEditorEditFragment) this.fragment, (StatusCode) obj, (RequestState) obj2, (List) obj3);
            case 1:
                return ProReviewEditorEditFragment.onUpsertReviewError((ProReviewEditorEditFragment) this.fragment, (StatusCode) obj, (RequestState) obj2, (Error) obj3);
            default:
                return SettingFragment$initPreferenceClickFuncMap$3.onRestorePurchaseResult((SettingFragment) this.fragment, (com.limurse.iap.g_2) obj, (Boolean) obj2, (Error) obj3);
        }
    }
}

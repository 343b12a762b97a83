/*
 * Dispatches a view click to one of three static fragment handlers chosen by lambdaId, passing the
 * stored fragment and the clicked view.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import android.view.View;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Held as BaseFragment but cast on each click: ids 0 and 1 need a ProReviewEditorEndFragment
     * and every other id a ProReviewEditorEditFragment, otherwise ClassCastException is thrown.
     */
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.lambdaId = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                ProReviewEditorEndFragment.onCloseClick((ProReviewEditorEndFragment) this.fragment, view);
                return;
            case 1:
                ProReviewEditorEndFragment.onSupportClick((ProReviewEditorEndFragment) this.fragment, view);
                return;
            default:
                ProReviewEditorEditFragment.onSubmitClick((ProReviewEditorEditFragment) this.fragment, view);
                return;
        }
    }
}

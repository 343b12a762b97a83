/*
 * Dispatches a click on the intro screen to onLovelyClick when lambdaId is 0 and to onNotSureClick
 * for any other value, in both cases passing the stored fragment and the clicked view.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import android.view.View;

public final class IntroFragmentClickListener implements View.OnClickListener {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final ProReviewEditorIntroFragment fragment;

    public IntroFragmentClickListener(ProReviewEditorIntroFragment proReviewEditorIntroFragment, int i) {
        this.lambdaId = i;
        this.fragment = proReviewEditorIntroFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.lambdaId;
        ProReviewEditorIntroFragment proReviewEditorIntroFragment = this.fragment;
        switch (i) {
            case 0:
                ProReviewEditorIntroFragment.onLovelyClick(proReviewEditorIntroFragment, view);
                return;
            // Every non-zero id, such as 1 or -5, ends up in this branch rather than failing.
            default:
                ProReviewEditorIntroFragment.onNotSureClick(proReviewEditorIntroFragment, view);
                return;
        }
    }
}

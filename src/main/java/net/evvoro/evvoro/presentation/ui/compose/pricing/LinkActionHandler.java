/*
 * Receives a y2.m_2 link through method a and routes it to the terms-of-service opener, the
 * privacy-policy opener or an activity-details item handler. The Uri constructor takes the branch
 * id explicitly. The ActivityViewModel constructor always sets 2. target is then cast to Uri or to
 * ActivityViewModel to match the branch.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing;

import android.content.Context;
import android.net.Uri;

import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class LinkActionHandler implements y2.n_2 {
    public final int lambdaId;
    public final Context context;
    public final Object target;

    public LinkActionHandler(Context context, ActivityViewModel activityViewModel) {
        this.lambdaId = 2;
        this.context = context;
        this.target = activityViewModel;
    }

    @Override
    public final void a(y2.m_2 link) {
        switch (this.lambdaId) {
            case 0:
                // Both Uri branches pass the stored Uri first, then the Context, then the link.
                TermsAndPrivacyPolicyViewKt.openTermsOfService((Uri) this.target, this.context, link);
                return;
            case 1:
                TermsAndPrivacyPolicyViewKt.openPrivacyPolicy((Uri) this.target, this.context, link);
                return;
            default:
                ActivityDetailsViewKt.basicInformationItem(this.context, (ActivityViewModel) this.target, link);
                return;
        }
    }

    /**
     * i should be 0 or 1. Any other value takes the default branch, which casts target to
     * ActivityViewModel.
     */
    public LinkActionHandler(Uri uri, Context context, int i) {
        this.lambdaId = i;
        this.target = uri;
        this.context = context;
    }
}

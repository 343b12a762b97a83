/*
 * Receives an asynchronous result and hands it to the fragment that asked for it. Kind 0 treats
 * the result as a picked document Uri for MainFragment, and any other kind treats it as an
 * ActivityResult for ProgressWebViewFragment's file chooser.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import result.ResultCallback;

public final class ActivityResultConsumer implements ResultCallback {
    public final int kind;
    public final BaseFragment fragment;

    public ActivityResultConsumer(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // result.ResultCallback
    public final void onResult(Object obj) {
        // The fragment must match the kind, because the BaseFragment field is cast inside each
        // branch.
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                MainFragment.handleDocumentPicked((MainFragment) this.fragment, uri);
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                ProgressWebViewFragment.onFileChooserResult((ProgressWebViewFragment) this.fragment, activityResult);
                return;
        }
    }
}

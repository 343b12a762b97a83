/*
 * Pairs a small integer selector with a target object so that one Runnable class can carry many
 * different deferred actions. When run executes, it casts the target to the type its kind expects
 * and performs exactly one action on it. These actions include disabling, refreshing, cancelling
 * futures, finishing an action mode, driving lifecycle pause and stop events, posting an audio
 * session id, delivering player messages and firing camera save callbacks. The caller must pair
 * each kind with a target of the matching type; a mismatch fails with ClassCastException only when
 * run executes. The two extra constructors fix the kind at 16 for player message delivery and at
 * 29 for image-save success, which also keeps the saved file's location.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Trace;
import android.view.ActionMode;

import androidx.camera.core.ImageCaptureException;
import androidx.compose.foundation.lazy.layout.d1_2;
import androidx.compose.ui.node.n1_2;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.b1_2;

import app.quadetix.sdk.location.BaseLocationProvider;
import app.quadetix.sdk.location.LocationHelper;
import app.quadetix.settings.VoiceInstructionsSettingsFragment;
import app.quadetix.widget.placepage.PlacePageController;
import app.quadetix.widget.placepage.PlacePageView;

import async.PendingFuture;
import callbacks.CallbackHolder;
import capture.CaptureJob;
import capture.SaveCallback;
import capture.SaveRequest;
import capture.SaveResult;
import events.EventDispatcher;
import events.EventSpec;
import media.ColorFormat;
import media.HandlerTask;
import media.LogUtil;
import media.LooperHandler;
import tasks.PendingTask;
import utils.MediaHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;

import kotlinx.coroutines.c1_2;

/**
 * Runnable that performs one of several deferred actions on a target object, chosen by {@link #kind}.
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Selects the switch branch in run; any value not matched by cases 0 to 28 falls through to
     * the default branch, which treats the target as a SaveRequest.
     */
    public final int kind;
    /**
     * The object acted upon; its runtime type must match what the branch for kind casts it to.
     */
    public final Object target;
    /**
     * The saved file's location handed to the success callback; null unless built by the
     * SaveRequest constructor.
     */
    public final Uri uri;

    public TaggedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.uri = null;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (kind) {
            case 0:
                ((Switchable) obj).setEnabled(false);
                break;
            case 1:
                ((RefreshTarget) obj).refresh();
                break;
            case 2:
                ((DrawTarget) obj).invalidate();
                break;
            case 3:
                ((CarouselLayoutManager) obj).requestLayout();
                break;
            case 4:
                ((androidx.camera.camera2.internal.e_2) obj).a();
                break;
            case 5:
                ((PendingFuture) obj).cancel(true);
                break;
            case 6:
                // The action mode is finished only when one is held; a null field means there is
                // nothing to end, and the branch does nothing.
                ActionMode actionMode = ((androidx.compose.foundation.text.contextmenu.internal.h_2) obj).h;
                if (actionMode != null) {
                    actionMode.finish();
                    break;
                }
                break;
            case 7:
                androidx.compose.material.ripple.f_2.a((androidx.compose.material.ripple.f_2) obj);
                break;
            case 8:
                androidx.compose.ui.platform.v_2 delegate = (androidx.compose.ui.platform.v_2) obj;
                // Each phase is wrapped in its own trace section, and finally keeps begin and end
                // balanced if the call throws. The I0 flag is cleared only after both phases
                // return, so an exception leaves it set.
                Trace.beginSection("measureAndLayout");
                try {
                    delegate.e.s(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    delegate.n();
                } finally {
                    Trace.endSection();
                }
                delegate.I0 = false;
                break;
            case 9:
                ((androidx.credentials.e_2) obj).onResult(null);
                break;
            case 10:
                ((androidx.credentials.playservices.controllers.BeginSignIn.b_2) obj).f().a(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                break;
            case 11:
                ((androidx.credentials.playservices.controllers.GetSignInIntent.b_2) obj).g().a(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                break;
            case 12:
                androidx.lifecycle.q0_2 owner = (androidx.lifecycle.q0_2) obj;
                androidx.lifecycle.a0_2 registry = owner.v;
                // When counter c is zero, d is set and ON_PAUSE is dispatched. Then, if a is also
                // zero, ON_STOP follows and e is set. Example: c=0 and a=0 produces both events in
                // one run; c=1, a=0 with d still false produces none.
                if (owner.c == 0) {
                    owner.d = true;
                    registry.e(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.d) {
                    registry.e(Lifecycle.Event.ON_STOP);
                    owner.e = true;
                    break;
                }
                break;
            case 13:
                d1_2 holder = (d1_2) obj;
                ((Context) holder.c).unregisterReceiver((androidx.media3.exoplayer.a_2) holder.d);
                break;
            case 14:
                androidx.media3.exoplayer.a_2 audioListener = (androidx.media3.exoplayer.a_2) obj;
                if (audioListener.c.a) {
                    audioListener.a.a.g0(3, false);
                    break;
                }
                break;
            case 15:
                androidx.media3.exoplayer.z_2 player = (androidx.media3.exoplayer.z_2) obj;
                n1_2 sessionNode = player.F0;
                Context context = player.v;
                String label = ColorFormat.tag;
                // A fresh session id is stored in field f before posting, so the node records it
                // even when the handler thread is dead and the task is never posted.
                Integer sessionId = Integer.valueOf(MediaHelper.getAudioManager(context).generateAudioSessionId());
                sessionNode.f = sessionId;
                HandlerTask task = new HandlerTask(sessionNode, sessionId, 0);
                LooperHandler looperHandler = (LooperHandler) sessionNode.c;
                // The task is posted only while the looper's thread is alive; otherwise it is
                // dropped without error.
                if (looperHandler.handler.getLooper().getThread().isAlive()) {
                    looperHandler.post(task);
                    break;
                }
                break;
            case 16:
                b1_2 message = (b1_2) obj;
                try {
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    synchronized (message) {}
                    try {
                        // The finally block runs a(true) whether or not delivery to message.a
                        // throws.
                        message.a.d(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                    break;
                } catch (ExoPlaybackException e) {
                    // The checked exception is logged and rethrown unchecked because run cannot
                    // declare checked exceptions.
                    LogUtil.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 17:
                c1_2 job = (c1_2) obj;
                // A null target is tolerated here and simply skipped.
                if (job != null) {
                    job.c(null);
                    break;
                }
                break;
            case 18:
                ((BaseLocationProvider.Listener) obj).onFusedLocationUnsupported();
                break;
            case 19:
                ((LocationHelper) obj).onExitFromFirstRun();
                break;
            case 20:
                VoiceInstructionsSettingsFragment.onDelayedRun((VoiceInstructionsSettingsFragment) obj);
                break;
            case 21:
                PlacePageController.onDelayedRun((PlacePageController) obj);
                break;
            case 22:
                PlacePageView.onDelayedRun((PlacePageView) obj);
                break;
            case 23:
                EventDispatcher dispatcher = (EventDispatcher) obj;
                // The dispatch passes the current state, code 1028 and an EventSpec built with 3;
                // the observer is notified only after dispatch returns.
                dispatcher.dispatch(dispatcher.currentState(), 1028, new EventSpec(3));
                dispatcher.observer.onDispatched();
                break;
            case 24:
                ((androidx.concurrent.futures.h_2) obj).b(null);
                break;
            case 25:
                ((PendingTask) obj).cancel(true);
                break;
            case 26:
                ((ExecutorService) obj).shutdown();
                break;
            case 27:
                n1_2 cancelledRequest = (n1_2) obj;
                // The cancellation is reported to the SaveCallback held in field e as an
                // ImageCaptureException built with code 0 and no cause.
                ImageCaptureException imageCaptureException = new ImageCaptureException(0, "Request is canceled", null);
                ((SaveCallback) cancelledRequest.e).onError(imageCaptureException);
                break;
            case 28:
                ((CaptureJob) obj).finish();
                break;
            // This branch covers kind 29 from the SaveRequest constructor and any other unmatched
            // kind, reporting success with a SaveResult that holds the saved file's location.
            default:
                SaveRequest saveRequest = (SaveRequest) obj;
                CallbackHolder callbackHolder = saveRequest.callbackHolder;
                SaveResult result = new SaveResult(uri);
                ((SaveCallback) callbackHolder.callback).onImageSaved(result);
                break;
        }
    }

    /**
     * Builds a kind-16 runnable whose target is the message, so run delivers that message through
     * the case 16 branch.
     */
    public TaggedRunnable(androidx.media3.exoplayer.h0_2 player, b1_2 message) {
        this.kind = 16;
        this.target = message;
        this.uri = null;
    }

    /**
     * Builds a kind-29 runnable whose target is the save request, so run reaches the default
     * branch and reports the save as successful with the saved file's location uri.
     */
    public TaggedRunnable(SaveRequest saveRequest, Uri uri) {
        this.kind = 29;
        this.target = saveRequest;
        this.uri = uri;
    }
}

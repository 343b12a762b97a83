/*
 * Three-argument content lambda whose behaviour is picked by kind. Kind 0 builds the scrolling
 * modifier for a z1_2 scroller position by chaining a delta handler, a scrollable state built over
 * it and a y1_2 wrapper into u1_2.b. Kinds 1 to 3 and every other kind forward their captured
 * values, the flag c and the call arguments to screen content functions. The general constructor
 * takes the kind explicitly, while the two shorter ones fix kinds 1 and 3.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.q2_2;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.domain.enums.PrimaryNeed;
import net.evvoro.evvoro.presentation.ui.compose.NotificationsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DownloadNearbyMapViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboarding3DFlyoverViewKt;
import net.evvoro.evvoro.presentation.viewmodel.DownloadNearbyMapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel;

public final class w1_2 implements callbacks.ApiResultHandler {
    public final int a;
    public final Object d;
    public final boolean c;
    public final Object e;

    /**
     * The parameter order is target, extra, enabled, but extra goes to e and the flag to c; each
     * case reads d and e with its own casts.
     */
    public w1_2(int kind, Object target, Object extra, boolean enabled) {
        this.a = kind;
        this.d = target;
        this.c = enabled;
        this.e = extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (a) {
            case 0: {
                z1_2 scrollerPosition = (z1_2) d;
                androidx.compose.runtime.b1_2 orientationState = scrollerPosition.f;
                androidx.compose.foundation.interaction.l interactionSource = (androidx.compose.foundation.interaction.l) e;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.c0(-2137546592);
                boolean isRtl = composerImpl.j(androidx.compose.ui.platform.d1_2.n) == LayoutDirection.Rtl;
                // reverseDirection is true for a vertical orientation and otherwise only in a
                // left-to-right layout: horizontal LTR gives true, and horizontal RTL gives false.
                boolean reverseDirection = ((Orientation) ((q2_2) orientationState).getValue()) == Orientation.Vertical || !isRtl;
                boolean positionChanged = composerImpl.f(scrollerPosition);
                Object onDelta = composerImpl.P();
                androidx.compose.runtime.g_2 empty = androidx.compose.runtime.l.a;
                // The delta handler is rebuilt whenever the scroller position instance differs, so
                // it is always built over the current position.
                if (positionChanged || onDelta == empty) {
                    androidx.compose.animation.core.y0_2 deltaHandler = new androidx.compose.animation.core.y0_2(10, scrollerPosition);
                    composerImpl.n0(deltaHandler);
                    onDelta = deltaHandler;
                }
                androidx.compose.runtime.b1_2 deltaState = androidx.compose.runtime.j_2.L((Function1) onDelta, composerImpl);
                // The scrollable state receives deltaState rather than the handler itself. It is
                // built only when its slot is empty and is not rebuilt when the handler changes.
                Object scrollable = composerImpl.P();
                if (scrollable == empty) {
                    androidx.compose.foundation.gestures.c0_2 scrollableStateImpl = new androidx.compose.foundation.gestures.c0_2(new androidx.compose.foundation.gestures.n0_2(2, deltaState));
                    composerImpl.n0(scrollableStateImpl);
                    scrollable = scrollableStateImpl;
                }
                androidx.compose.foundation.gestures.z1_2 scrollableState = (androidx.compose.foundation.gestures.z1_2) scrollable;
                // The wrapper pairs the scrollable state with the position and is rebuilt when
                // either instance differs.
                boolean stateChanged = composerImpl.f(scrollableState) | composerImpl.f(scrollerPosition);
                Object wrappedState = composerImpl.P();
                if (stateChanged || wrappedState == empty) {
                    y1_2 wrapper = new y1_2(scrollableState, scrollerPosition);
                    composerImpl.n0(wrapper);
                    wrappedState = wrapper;
                }
                // Scrolling is enabled only when the flag c is true and the value read from
                // scrollerPosition.b is nonzero; with a value of 0 the modifier is built disabled.
                androidx.compose.ui.Modifier result = androidx.compose.foundation.gestures.u1_2.b((y1_2) wrappedState, (Orientation) ((q2_2) orientationState).getValue(), this.c && ((androidx.compose.runtime.k2_2) scrollerPosition.b).h() != 0.0f, reverseDirection, interactionSource);
                composerImpl.q(false);
                return result;
            }
            case 1: {
                NotificationsViewModel viewModel = (NotificationsViewModel) d;
                Function1 callback = (Function1) e;
                layout.ColumnScope columnScope = (layout.ColumnScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // Cases 1 to 3 and the default only cast and forward, and the unboxed changed
                // value is passed to the delegate, whereas case 0 ignores it.
                int changed = (Integer) p2;
                return NotificationsViewKt.notificationsColumnContent(viewModel, callback, this.c, columnScope, composer, changed);
            }
            case 2: {
                DownloadNearbyMapViewModel viewModel = (DownloadNearbyMapViewModel) d;
                androidx.compose.runtime.b1_2 state = (androidx.compose.runtime.b1_2) e;
                layout.BoxScope boxScope = (layout.BoxScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                return DownloadNearbyMapViewKt.buttonBarContent(viewModel, this.c, state, boxScope, composer, changed);
            }
            case 3: {
                PrimaryNeed primaryNeed = (PrimaryNeed) d;
                androidx.compose.runtime.z0_2 state = (androidx.compose.runtime.z0_2) e;
                layout.BoxScope boxScope = (layout.BoxScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                return OnboardingPricingViewKt.primaryNeedRowContent(this.c, primaryNeed, state, boxScope, composer, changed);
            }
            default: {
                Function1 function12 = (Function1) d;
                Function1 function13 = (Function1) e;
                layout.ContentScope contentScope = (layout.ContentScope) p0;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                return ProOnboarding3DFlyoverViewKt.columnContent(function12, this.c, function13, contentScope, composer2, changed);
            }
        }
    }

    /**
     * Fixes kind 1, so the notifications column branch is chosen.
     */
    public w1_2(NotificationsViewModel notificationsViewModel, Function1 function1, boolean isNotificationCountRingEnabled) {
        this.a = 1;
        this.d = notificationsViewModel;
        this.e = function1;
        this.c = isNotificationCountRingEnabled;
    }

    /**
     * Fixes kind 3 for the primary-need row, and unlike the general constructor it takes the flag
     * first.
     */
    public w1_2(boolean enabled, PrimaryNeed primaryNeed, androidx.compose.runtime.z0_2 state) {
        this.a = 3;
        this.c = enabled;
        this.d = primaryNeed;
        this.e = state;
    }
}

/*
 * Three-argument callback bound to a fragment, which either renders padded Compose content or
 * reacts to a location-request status, as chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import androidx.compose.runtime.Composer;

import com.skydoves.sandwich.StatusCode;

import layout.ContentPadding;

import net.evvoro.evvoro.data.remote.dto.RealtimeHike;

import callback.ApiResultHandler;

import state.RequestState;

public final class ComposeStateCallback implements ApiResultHandler {
   public final int kind;
   public final BaseFragment fragment;

   public ComposeStateCallback(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Kind 0 reads the arguments as ContentPadding, Composer and Integer and needs a
      // ComposableBaseFragment. Any other kind reads StatusCode, RequestState and RealtimeHike and
      // needs fragment to be a MainFragment.
      switch(kind) {
         case 0:
            return ComposableBaseFragment.runPaddedContent((ComposableBaseFragment)fragment, (ContentPadding)first, (Composer)second, (Integer)third);
         default:
            return MainFragment.presentLocationRequestAlertLambda((MainFragment)fragment, (StatusCode)first, (RequestState)second, (RealtimeHike)third);
      }
   }
}

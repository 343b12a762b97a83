/*
 * Two-argument function serving several compose views, with two captured untyped values whose
 * types depend on kind. For kinds 0, 2 and 3, the call arguments are the Composer and an Integer,
 * and the result is rendered content. For kind 1, the arguments are a message and an Error, and
 * the result comes from the save-activity error handler. So the same class serves both as content
 * and as a callback.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

// Two-argument compose callback; kind tells the captured values' types.
public final class ComposeFunctionRenderer implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * The constructor does no type checking. The casts in invoke are the only check, and they run
    * on every call.
    */
   public ComposeFunctionRenderer(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object argument, Object otherArgument) {
      switch(this.kind) {
      case 0:
         String title = (String)this.first;
         Function0 action = (Function0)this.second;
         Composer headerComposer = (Composer)argument;
         int headerChanged = ((Integer)otherArgument).intValue();
         return ChooseReferenceActivitiesViewKt.renderHeader(title, action, headerComposer, headerChanged);
      case 1:
         b1_2 firstState = (b1_2)this.first;
         b1_2 secondState = (b1_2)this.second;
         String message = (String)argument;
         // Here the call arguments are not a Composer: kind 1 expects a String, then an Error, and
         // passes both captured states before them.
         Error error = (Error)otherArgument;
         return SaveActivityPagerViewKt.onSaveError(firstState, secondState, message, error);
      case 2:
         kotlinx.coroutines.z_2 scope = (kotlinx.coroutines.z_2)this.first;
         androidx.compose.foundation.pager.d0_2 pagerState = (androidx.compose.foundation.pager.d0_2)this.second;
         Composer indicatorComposer = (Composer)argument;
         int indicatorChanged = ((Integer)otherArgument).intValue();
         return SaveActivityPagerViewKt.renderPageIndicator(scope, pagerState, indicatorComposer, indicatorChanged);
      // Any kind other than 0, 1 or 2 renders the save content from an ActivityViewModel and a
      // Context.
      default:
         ActivityViewModel activityViewModel = (ActivityViewModel)this.first;
         Context context = (Context)this.second;
         Composer contentComposer = (Composer)argument;
         int contentChanged = ((Integer)otherArgument).intValue();
         return SaveActivityPagerViewKt.renderSaveContent(activityViewModel, context, contentComposer, contentChanged);
      }
   }
}

/*
 * Renders content for twelve different compose views through one three-argument callback. Each
 * instance captures two untyped values. invoke casts them, along with the scope, Composer and
 * Integer it receives, to the types its kind needs, then forwards them to the matching view's
 * static renderer. The scope type varies by kind (l1.c0_2, l1.b2_2, l1.q1_2, LazyItemScope or a
 * grid scope), so an instance must be invoked from the matching layout.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.SpeedType;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

// Composable content of several views; kind tells the captured values' types.
public final class ComposeContentRenderer implements zq.c_2 {
   public final int kind;
   /**
    * Its type depends on kind: for example a Context for kinds 0, 3, 7 and 9, a ProViewModel for
    * kind 1, and a Function0 for kinds 2 and 11.
    */
   public final Object first;
   /**
    * Also depends on kind: a b1_2 for kind 0, a Hike for kind 2, a Bitmap for kind 3, a List for
    * kind 10, and so on.
    */
   public final Object second;

   public ComposeContentRenderer(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         return ActivitiesViewKt.renderActivitiesColumn((Context)this.first, (b1_2)this.second, (l1.c0_2)scope, (Composer)composer, ((Integer)changed).intValue());
      case 1:
         return ActivitiesViewKt.renderProBanner((ProViewModel)this.first, (ActivitiesViewModel)this.second, (LazyItemScope)scope, (Composer)composer, ((Integer)changed).intValue());
      case 2:
         return ChooseReferenceActivitiesViewKt.renderHikeRow((Function0)this.first, (Hike)this.second, (l1.q1_2)scope, (Composer)composer, ((Integer)changed).intValue());
      case 3:
         return MyProfileLinkViewKt.renderQrCode((Context)this.first, (Bitmap)this.second, (l1.b2_2)scope, (Composer)composer, ((Integer)changed).intValue());
      case 4:
         return OnlineActivitiesViewKt.renderOnlineActivitiesHeader((OnlineActivityViewModel)this.first, (androidx.compose.ui.p_2)this.second, (LazyItemScope)scope, (Composer)composer, ((Integer)changed).intValue());
      case 5:
         return PlannedRoutesViewKt.renderPlannedRoutesHeader((RouteViewModel)this.first, (Function1)this.second, (LazyItemScope)scope, (Composer)composer, ((Integer)changed).intValue());
      case 6:
         return SaveActivityPagerViewKt.renderActivityItem((ActivityViewModel)this.first, (Function2)this.second, (LazyItemScope)scope, (Composer)composer, ((Integer)changed).intValue());
      // Kinds 7 and 9 pass second before first to their renderer, unlike the other branches. The
      // SpeedType or TrailsViewModel comes from second and the Context from first.
      case 7:
         return SpeedTypeViewKt.renderSpeedTypeBox((SpeedType)this.second, (Context)this.first, (l1.b2_2)scope, (Composer)composer, ((Integer)changed).intValue());
      case 8:
         return TeamMemberEditorViewKt.renderFollowGridItem((FollowViewModel)this.first, (androidx.compose.ui.p_2)this.second, (androidx.compose.foundation.lazy.grid.j_2)scope, (Composer)composer, ((Integer)changed).intValue());
      case 9:
         return TrailsViewKt.renderTrailsHeader((TrailsViewModel)this.second, (Context)this.first, (LazyItemScope)scope, (Composer)composer, ((Integer)changed).intValue());
      case 10:
         return WhatsNewPagerViewKt.renderWhatsNewPage((androidx.compose.foundation.pager.c_2)this.first, (List)this.second, (l1.b2_2)scope, (Composer)composer, ((Integer)changed).intValue());
      // Kind 11, and any value not listed above, renders the buttons, with both captured values
      // cast to Function0.
      default:
         return WhatsNewPagerViewKt.renderWhatsNewButtons((Function0)this.first, (Function0)this.second, (l1.q1_2)scope, (Composer)composer, ((Integer)changed).intValue());
      }
   }

   /**
    * Alternative form that stores the Context in first, so it suits the kinds whose first value
    * must be a Context: 0, 3, 7 and 9. For example, with kind 7 and a SpeedType, invoke calls the
    * speed type box with that SpeedType and this Context.
    */
   public ComposeContentRenderer(Object second, Context context, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = context;
   }
}

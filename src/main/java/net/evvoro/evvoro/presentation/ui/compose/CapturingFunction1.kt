/*
 * Carries two values captured when the instance is built and combines them with the one argument
 * given at call time. invoke casts both captures and the argument to the types the chosen case
 * needs, then passes all three to that case's helper. A mismatch in any of the three fails at its
 * cast.
 */
package net.evvoro.evvoro.presentation.ui.compose

import kotlin.jvm.internal.Ref

import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

class CapturingFunction1(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    // Cases 0 to 5 are explicit, while 6 and every other number, negatives included, reach
    // addUserItems. The function-type and List casts check only the raw interface, so wrong
    // element or parameter types fail later.
    return when (caseIndex) {
      0 ->
          update(
              this.first as ActivityViewModel,
              this.second as Trail,
              p0 as Hike,
          )
      1 ->
          addPersonItems(
              this.first as List<*>,
              this.second as androidx.compose.runtime.b1_2,
              p0 as androidx.compose.foundation.lazy.x_2,
          )
      2 ->
          onFinishHikeClicked(
              this.first as (() -> Unit),
              this.second as Ref.ObjectRef<*>,
              p0 as ActivityViewModel,
          )
      3 ->
          onTrailResetSuccess(
              this.first as ActivityViewModel,
              this.second as () -> Unit,
              p0 as Hike,
          )
      4 ->
          buildCongratulationsList(
              this.first as ActivityViewModel,
              this.second as Function2<Any?, Any?, Unit>,
              p0 as androidx.compose.foundation.lazy.x_2,
          )
      5 ->
          onSearchBarLayoutChanged(
              this.first as androidx.compose.runtime.z0_2,
              this.second as androidx.compose.runtime.y0_2,
              p0 as androidx.compose.ui.layout.p_2,
          )
      else ->
          addUserItems(
              this.first as List<*>,
              this.second as Function2<Any?, Any?, Unit>,
              p0 as androidx.compose.foundation.lazy.x_2,
          )
    }
  }
}

/*
 * Zero-argument callback bound to one state holder c, with a choosing the body. Modes 0 and 1
 * build a list or grid scope from the Function1 currently stored in c. Modes 2 to 5 read c, and
 * modes 6 and 7 write a Boolean into it. Every higher mode passes c to one app view helper and
 * returns its result. Each call reads c afresh, so results always follow the state's latest value.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.x2_2;
import androidx.compose.ui.layout.p_2;

import checks.Failures;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.account.AccountViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.ConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.DevicesConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleViewKt;

// No-argument lambdas over a single state; a selects the body
public final class o_2 implements Function0 {
		public final int a;
		public final b1_2 c;

		public o_2(int mode, b1_2 state) {
				this.a = mode;
				this.c = state;
		}

		@Override
		public final Object invoke() {
				switch (a) {
					case 0:
						// Constructs a new l on every call, which runs the stored Function1
						// against it and so rebuilds the whole interval list.
						return new l((Function1)this.c.getValue());
					case 1:
						return new androidx.compose.foundation.lazy.grid.h_2((Function1)this.c.getValue());
					case 2: {
						x2_2 state = this.c;
						// Yields null when c itself is null; otherwise it returns the stored value
						// cast to List.
						return state != null ? (List)state.getValue() : null;
					}
					case 3: {
						// On a null value, Failures.fail is called with the message, and if it
						// returns, KotlinNothingValueException is thrown. Modes 3 to 5 share this
						// body and never return null.
						p_2 layoutCoords = (p_2)this.c.getValue();
						if (layoutCoords == null) {
							Failures.fail("Required value was null.");
							throw new KotlinNothingValueException();
						}
						return layoutCoords;
					}
					case 4: {
						p_2 layoutCoords = (p_2)this.c.getValue();
						if (layoutCoords == null) {
							Failures.fail("Required value was null.");
							throw new KotlinNothingValueException();
						}
						return layoutCoords;
					}
					case 5: {
						p_2 layoutCoords = (p_2)this.c.getValue();
						if (layoutCoords == null) {
							Failures.fail("Required value was null.");
							throw new KotlinNothingValueException();
						}
						return layoutCoords;
					}
					case 6: {
						b1_2 state = this.c;
						// Flips the stored Boolean, so true becomes false; a null value fails when
						// it is unboxed.
						state.setValue(!(Boolean)state.getValue());
						return Unit.INSTANCE;
					}
					case 7:
						// Always writes false, whatever the current value is.
						this.c.setValue(Boolean.FALSE);
						return Unit.INSTANCE;
					case 8:
						// These modes hand over c itself rather than its value, so the helper may
						// read or write the state.
						return AccountViewKt.isLoginInputValid(this.c);
					case 9:
						return AccountViewKt.canResetPassword(this.c);
					case 10:
						return AccountViewKt.isWithinResendWindow(this.c);
					case 11:
						return AccountViewKt.isSubmitEnabled(this.c);
					case 12:
						return AccountViewKt.hasInputChanges(this.c);
					case 13:
						return AccountViewKt.isEmailInputValid(this.c);
					case 14:
						return DashboardMetricViewKt.isSingleMetricColumn(this.c);
					case 15:
						return DashboardViewKt.dismissDashboardDialog(this.c);
					case 16:
						return ConnectionViewKt.clearConnectionSelection(this.c);
					case 17:
						return DevicesConnectionViewKt.clearSelectedDevice(this.c);
					case 18:
						return DevicesConnectionViewKt.clearPendingDevice(this.c);
					case 19:
						return ActivityPostViewKt.showPostMenu(this.c);
					case 20:
						return ActivityPostViewKt.dismissPostMenu(this.c);
					case 21:
						return MapStyleViewKt.defaultMapStyleSelection(this.c);
					case 22:
						return MapStyleViewKt.mapStyleList(this.c);
					case 23:
						return MapStyleViewKt.mapStyleAccentColor(this.c);
					case 24:
						return MapStyleViewKt.defaultRecordLevel(this.c);
					case 25:
						return RecordsTimelineViewKt.showTimelineDialog(this.c);
					case 26:
						return RecordsTimelineViewKt.hideTimelineDialog(this.c);
					case 27:
						return RecordsTimelineViewKt.clearDeleteTarget(this.c);
					case 28:
						return PeopleViewKt.pressRow(this.c);
					// Any mode above 28, or any negative mode, reaches this branch.
					default:
						return PeopleViewKt.hideRowMenu(this.c);
				}
		}
}

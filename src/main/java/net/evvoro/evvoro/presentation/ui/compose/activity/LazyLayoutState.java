/*
 * Stateless no-argument callback that always returns ActivityImageEditorViewKt.defaultAction().
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;

public final class LazyLayoutState implements Function0 {  @Override public final Object invoke(){ return ActivityImageEditorViewKt.defaultAction(); }
}

/*
 * One-argument Kotlin function that receives an AnimatedContentTransitionScope and returns the
 * result of one of four transition functions in NavGraphBuilderExtensionsKt, each called with the
 * stored builder.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.v1_2;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to NavGraphBuilderExtensionsKt, selected by kind.
 */
public final class NavGraphTransitionLambda implements Function1 {
    public final v1_2 builder;
    public final int kind;

    public NavGraphTransitionLambda(v1_2 builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 0 and 2 select enter transitions, while 1 and the default select exit transitions;
        // any kind above 2 or below 0 yields iosExitTransitionSecond.
        switch (kind) {
            case 0:
                return NavGraphBuilderExtensionsKt.iosEnterTransitionFirst(builder, (AnimatedContentTransitionScope)object);
            case 1:
                return NavGraphBuilderExtensionsKt.iosExitTransitionFirst(builder, (AnimatedContentTransitionScope)object);
            case 2:
                return NavGraphBuilderExtensionsKt.iosEnterTransitionSecond(builder, (AnimatedContentTransitionScope)object);
            default:
                return NavGraphBuilderExtensionsKt.iosExitTransitionSecond(builder, (AnimatedContentTransitionScope)object);
        }
    }
}

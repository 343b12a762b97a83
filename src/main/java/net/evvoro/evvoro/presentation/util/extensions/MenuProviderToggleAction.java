/*
 * One-argument Kotlin function that takes a Context and, with the stored fragment and callback,
 * calls the menu-provider add or remove helper in FragmentExtensionsKt.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import android.content.Context;

import androidx.core.view.u_2;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to FragmentExtensionsKt, selected by kind.
 */
public final class MenuProviderToggleAction implements Function1 {
    public final Fragment fragment;
    public final u_2 callback;
    public final int kind;

    public MenuProviderToggleAction(Fragment fragment, u_2 callback, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 adds and any other kind removes; the argument must be a Context or null,
        // otherwise the cast throws.
        switch (kind) {
            case 0:
                return FragmentExtensionsKt.invokeSafeAddMenuProvider(fragment, callback, (Context) object);
            default:
                return FragmentExtensionsKt.invokeSafeRemoveMenuProvider(fragment, callback, (Context) object);
        }
    }
}

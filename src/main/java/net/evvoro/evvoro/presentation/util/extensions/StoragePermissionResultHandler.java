/*
 * One-argument Kotlin function that receives a List and passes it, with the stored activity and
 * callback, to the write-storage or read-storage permission result handler in
 * FragmentActivityExtensionsKt.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards to FragmentActivityExtensionsKt, selected by kind.
 */
public final class StoragePermissionResultHandler implements Function1 {
    public final FragmentActivity activity;
    public final Function0 block;
    public final int kind;

    public StoragePermissionResultHandler(FragmentActivity activity, Function0 block, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.block = block;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 handles write storage and any other value handles read storage; a non-List
        // argument throws ClassCastException, while null passes through the cast.
        switch (kind) {
            case 0:
                return FragmentActivityExtensionsKt.onWriteStoragePermissionResult(activity, this.block, (List)object);
            default:
                return FragmentActivityExtensionsKt.onReadStoragePermissionResult(activity, this.block, (List)object);
        }
    }
}

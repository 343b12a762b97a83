/*
 * Runs one of two deferred tasks picked by the kind passed last to the constructor: kind 0
 * measures annotated text, and every other kind copies a file through
 * BookmarkCategoriesFragment.transferFile. The six Object fields carry that task's arguments in
 * constructor order. They are cast only in run, so a mismatched argument fails there with a
 * ClassCastException.
 */
package androidx.compose.foundation.text;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Trace;

import androidx.appcompat.widget.t2_2;
import androidx.compose.ui.unit.LayoutDirection;

import app.quadetix.bookmarks.BookmarkCategoriesFragment;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class u_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object i;
    public final Object v;
    public final Object w;

    public u_2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int taskKind) {
        this.a = taskKind;
        this.c = firstArg;
        this.d = secondArg;
        this.e = thirdArg;
        this.i = fourthArg;
        this.v = fifthArg;
        this.w = sixthArg;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                textlayout.ScaffoldSlot scaffoldSlot = (textlayout.ScaffoldSlot) c;
                LayoutDirection layoutDirection = (LayoutDirection) d;
                List list = (List) e;
                textlayout.AnnotatedText annotatedText = (textlayout.AnnotatedText) i;
                color.Density density = (color.Density) v;
                androidx.compose.ui.text.font.h_2 fontFamilyResolver = (androidx.compose.ui.text.font.h_2) w;

                // Measures the text inside a nested mutable snapshot, then applies and disposes it.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    androidx.compose.runtime.snapshots.g_2 current = androidx.compose.runtime.snapshots.l.j();
                    // Only a current snapshot of type b_2 can give a child. Any other type, or a
                    // null from C, ends in the IllegalStateException below, and the outer finally
                    // still closes the trace section.
                    androidx.compose.runtime.snapshots.b_2 mutableParent = current instanceof androidx.compose.runtime.snapshots.b_2 ? (androidx.compose.runtime.snapshots.b_2) current : null;
                    androidx.compose.runtime.snapshots.b_2 snapshot = mutableParent == null ? null : mutableParent.C(null, null);

                    if (snapshot == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }

                    try {
                        // The value returned by j() is handed to g_2.q in the finally block, so
                        // that call runs whether or not measurement throws.
                        androidx.compose.runtime.snapshots.g_2 previous = snapshot.j();
                        try {
                            textlayout.ScaffoldSlot resolvedSlot = textlayout.ScaffoldSlotResolver.resolve(scaffoldSlot, layoutDirection);
                            List placeholders = list;
                            if (placeholders == null) {
                                // A null placeholder list is replaced by the empty list, so t2_2
                                // always receives a list.
                                placeholders = EmptyList.a;
                            }
                            new t2_2(annotatedText, resolvedSlot, placeholders, density, fontFamilyResolver).e();
                            Unit unit = Unit.a;
                        } finally {
                            androidx.compose.runtime.snapshots.g_2.q(previous);
                        }
                    } catch (Throwable th) {
                        snapshot.c();
                        throw th;
                    }

                    snapshot.w().e();
                    snapshot.c();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            default: {
                // Every kind other than 0 lands here, so the six arguments must follow
                // transferFile's parameter order.
                BookmarkCategoriesFragment.transferFile((BookmarkCategoriesFragment) c, (ContentResolver) d, (Uri) e, (File) i, (ProgressDialog) v, (androidx.fragment.app.j0_2) w);
                return;
            }
        }
    }
}

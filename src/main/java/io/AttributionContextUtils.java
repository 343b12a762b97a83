/*
 * Static helpers that forward directly to the Context attribution methods without adding any
 * behaviour. Both of those Context methods exist only from Android API level 30, so callers must
 * check the SDK level before calling.
 */
package io;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Wrappers for the attribution methods of {@link Context}.
 */
public abstract class AttributionContextUtils {
    /**
     * Call {@link android.content.Context#getAttributionTag()}.
     *
     * @param context the context.
     * @return the attribution tag.
     */
    public static String getAttributionTag(@NonNull final Context context) {
        // Returns whatever the context reports, which is null when the context has no attribution
        // tag.
        return context.getAttributionTag();
    }

    /**
     * Call {@link android.content.Context#createAttributionContext(String)}.
     *
     * @param context        the context.
     * @param attributionTag the attribution tag.
     * @return the context that attached with the attribution tag.
     */
    @NonNull
    public static Context createAttributionContext(
            @NonNull final Context context, final String attributionTag) {
        // Returns a new context carrying the tag; the context passed in is left unchanged.
        return context.createAttributionContext(attributionTag);
    }
}

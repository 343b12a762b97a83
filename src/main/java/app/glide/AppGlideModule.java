/*
 * Base Glide module that adds option hooks on top of LibraryGlideModule. Subclasses override
 * applyOptions to change the GlideBuilder.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule extends LibraryGlideModule {

    /**
     * Always returns {@code true}.
     */
    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Default empty impl.
    }
}

/*
 * Holds an unmodifiable copy of o0_2's list, so later changes to o0_2 do not show here.
 */
package app.model;

import androidx.camera.core.impl.o0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaHolder {

    public final List mediaItems;

    public MediaHolder(o0_2 module) {
        this.mediaItems = Collections.unmodifiableList(new ArrayList<>(module.a));
    }
}

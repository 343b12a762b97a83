package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marker kept only in source code; it has no runtime presence.
@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedMarker {
}

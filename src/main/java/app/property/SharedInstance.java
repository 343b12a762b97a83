package app.property;

import org.jetbrains.annotations.NotNull;

/** This class has no state and exposes a single shared instance. */
public final class SharedInstance {

    /** This constant represents the shared instance. */
    @NotNull
    public static final SharedInstance instance =
            new SharedInstance();
}

/*
 * Builds the list of camera quirk objects for the running device once, at class load, and wraps it
 * in the shared o0_2 held by quirks.
 */
package bralevik;

import android.os.Build;

import androidx.camera.core.impl.o0_2;

import java.util.ArrayList;

/**
 * Describes the camera hardware quirks for the current running environment.
 */
public abstract class BraleVik {
    public static final o0_2 quirks;

    static {
        ArrayList quirksList = new ArrayList<>();
        String brand = Build.BRAND;
        // only these Huawei and Honor models get the Huawei specific quirk
        if ("HUAWEI".equalsIgnoreCase(brand) && "SNE-LX1".equalsIgnoreCase(Build.MODEL)
                || "HONOR".equalsIgnoreCase(brand) && "STK-LX1".equalsIgnoreCase(Build.MODEL)) {
            quirksList.add(new HuaweiCameraQuirk());
        }

        // add default Quirks here.
        quirksList.add(new DefaultCameraQuirk());
        // The list always ends with the default quirk, and the Huawei quirk, when matched, comes
        // before it.
        quirks = new o0_2(quirksList);
    }
}

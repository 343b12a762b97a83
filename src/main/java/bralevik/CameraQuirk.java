package bralevik;

import androidx.camera.core.impl.n0_2;

/**
 * CameraQuirk is a marker interface for all the quirks for Camera hardware.
 */
public interface CameraQuirk extends n0_2 {
}

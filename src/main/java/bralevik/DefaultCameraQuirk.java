package bralevik;

import androidx.camera.core.impl.n0_2;

/**
 * Camera device's default behavior.
 */
public final class DefaultCameraQuirk implements n0_2 {
}

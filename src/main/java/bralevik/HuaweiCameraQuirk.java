package bralevik;

import androidx.camera.core.impl.n0_2;

/**
 * Quirk for specific Huawei and Honor devices.
 */
public final class HuaweiCameraQuirk implements n0_2 {
}

/*
 * Builds an InstanceFactory from a context, an object and a set. A CameraUnavailableException from
 * that constructor is wrapped in an InitializationException, so callers catch a single checked
 * type with the first cause kept.
 */
package camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import factory.InstanceFactory;

import java.util.LinkedHashSet;

public final class CameraFactory {

    public static InstanceFactory createCamera(Context context, Object obj, LinkedHashSet linkedHashSet) throws InitializationException {
        try {
            return new InstanceFactory(context, obj, linkedHashSet);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}

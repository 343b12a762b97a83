/*
 * Base activity for permission requests. A subclass calls requestMissingPermissions with a request
 * code and one of the permission arrays, then learns the outcome through the overridable
 * onPermissionGranted or onPermissionDenied hooks. Permissions that are already held are skipped.
 * If none are missing, the granted hook runs at once; otherwise the system result is routed
 * through onRequestPermissionsResult. When it is created, the activity also applies the locale
 * held in SharedLookup to its configuration.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.n_2;

import activitycompat.ActivityPermissionHelper;
import app.SharedLookup;
import contextcompat.ContextPermissionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class PermissionActivity extends n_2 {

    public static final String[] cameraStoragePermissions = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] cameraAudioStoragePermissions = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * A single denial reports denial once and stops. Example: results {GRANTED, DENIED} call
     * onPermissionDenied and never reach onPermissionGranted. An empty results array, as from an
     * interrupted request, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {

        if (grantResults.length == 0) {
            onPermissionDenied();
            return;
        }

        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                onPermissionDenied();
                return;
            }
        }

        onPermissionGranted(requestCode);
    }

    /**
     * No-op by default. It receives the same request code that was passed when asking, so one
     * subclass can tell several requests apart.
     */
    public void onPermissionGranted(final int requestCode) {
    }

    /**
     * No-op by default. It does not say which permission was refused.
     */
    public void onPermissionDenied() {
    }

    /**
     * Only the permissions that are not yet granted are requested. Example: with CAMERA already
     * held and the storage pair missing, only the two storage permissions are sent.
     */
    public final void requestMissingPermissions(final int requestCode, final String[] permissions) {
        // The capacity of 2 is only a starting size. The list grows to hold every missing
        // permission.
        final List<String> permissionsToRequest = new ArrayList<>(2);

        for (String permission : permissions) {
            if (ContextPermissionHelper.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (permissionsToRequest.isEmpty()) {
            // This runs synchronously, inside the caller's own call, rather than through
            // onRequestPermissionsResult.
            onPermissionGranted(requestCode);
        }
        else {
            // An array of exactly the list's size lets toArray fill and return this same array.
            final String[] permissionsStringArray = new String[permissionsToRequest.size()];
            ActivityPermissionHelper.requestPermissions(this, permissionsToRequest.toArray(permissionsStringArray), requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared lookup's locale is cast to Locale, so a value of another type fails here with
        // ClassCastException.
        Locale desiredLocale = (Locale) SharedLookup.getInstance().locale;

        // update the configuration with the desired locale
        Configuration desiredConfig = getResources().getConfiguration();
        desiredConfig.setLocale(desiredLocale);

        getResources().updateConfiguration(desiredConfig, getResources().getDisplayMetrics());
    }
}

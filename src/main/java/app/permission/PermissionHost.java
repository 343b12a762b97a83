/*
 * Marker interface that adds no members of its own to y_2.
 */
package app.permission;

import androidx.lifecycle.y_2;

public interface PermissionHost extends y_2 {
}

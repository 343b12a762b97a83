/*
 * Mutable record of one location request: active flag, task handle, settings and config.
 */
package app.location;

import app.adapters.TaskAdapter;

public final class LocationRequestState {
    public boolean isActive;
    public TaskAdapter handle;
    public LocationRequestHolder settings;
    public LocationRequestConfig config;
 }

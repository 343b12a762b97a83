/*
 * EventCallback that ignores every change to its enabled state.
 */
package navigation;

import navigationevent.EventCallback;

public final class NoOpNavigationCallback extends EventCallback
{
    @Override
    public final void onEnabledChanged(final boolean enabled) {
    }
}

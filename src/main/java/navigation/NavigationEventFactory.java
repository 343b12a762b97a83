/*
 * Factory chosen by mode. Mode 0 creates an EventInput, registers it with the dispatcher's
 * navigation event dispatcher and returns it; any other mode returns a NavDestination wrapping
 * TaskRunnable(22, dispatcher).
 */
package navigation;

import app.utils.TaskRunnable;

import kotlin.jvm.functions.Function0;

import navigationevent.EventInput;

public final class NavigationEventFactory implements Function0 {
    public final ViewHolderHelper dispatcher;
    public final int mode;

    public NavigationEventFactory(final ViewHolderHelper dispatcher, final int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return new NavDestination(new TaskRunnable(22, this.dispatcher));
            }
            case 0: {
                final EventInput input = new EventInput();
                // Registration happens before the return, so the caller always receives an input
                // that is already attached to the dispatcher.
                this.dispatcher.getNavigationEventDispatcher().addInput(input);
                return input;
            }
        }
    }
}

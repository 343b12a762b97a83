/*
 * Routes one three-argument API result callback to one of four static MyGearsFragment handlers,
 * picked by the kind fixed at construction. The first two arguments are always cast to StatusCode
 * and network.ResponseInfo before the switch. The third is a List for kinds 0 and 2 and an Error
 * otherwise. A caller must pair each kind with the matching payload, or the cast throws
 * ClassCastException.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

public final class MyGearsFragmentAction implements callbacks.ApiResultHandler {
    // Selects which MyGearsFragment callback this instance forwards to.
    public final int kind;
    public final MyGearsFragment fragment;

    public MyGearsFragmentAction(MyGearsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        StatusCode code = (StatusCode) p0;
        network.ResponseInfo info = (network.ResponseInfo) p1;
        switch (kind) {
            case 0:
                {
                    List list = (List) p2;
                    return MyGearsFragment.onGearsLoaded(fragment, code, info, list);
                }
            case 1:
                {
                    Error error = (Error) p2;
                    return MyGearsFragment.onGearsLoadError(fragment, code, info, error);
                }
            case 2:
                {
                    List list = (List) p2;
                    return MyGearsFragment.onGearListsLoaded(fragment, code, info, list);
                }
            // Every kind other than 0, 1 or 2 lands here, so a stray value such as 5 is handled as
            // the gear-list error path rather than rejected.
            default:
                {
                    Error error = (Error) p2;
                    return MyGearsFragment.onGearListsLoadError(fragment, code, info, error);
                }
        }
    }
}

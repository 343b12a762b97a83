/*
 * Captures a MenuInflater and Menu and defers menu inflation until a Context arrives through
 * invoke. Kind selects one of five fragments' inflateMenu methods, and each receives the same
 * inflater, menu and context.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowsTabViewFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordEditorFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordsTimelineFragment$onViewCreated$1;

public final class MenuProviderAction implements Function1 {
    // Selects which menu provider this instance forwards to.
    public final int kind;
    /**
     * Kept from construction so the later invoke can inflate into the same menu once the Context
     * is supplied.
     */
    public final MenuInflater inflater;
    public final Menu menu;

    public MenuProviderAction(MenuInflater inflater, Menu menu, int kind) {
        this.kind = kind;
        this.inflater = inflater;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch reads the stored menu and casts the argument to Context. Only the target
        // class differs, so a wrong kind inflates another screen's menu rather than failing.
        switch (kind) {
            case 0:
                {
                    Menu menu = this.menu;
                    Context context = (Context) obj;
                    return ActivityDetailsFragment$setMenuProviderIfNeed$1.inflateMenu(inflater, menu, context);
                }
            case 1:
                {
                    Menu menu = this.menu;
                    Context context = (Context) obj;
                    return DashboardFragment$onViewCreated$1.inflateMenu(inflater, menu, context);
                }
            case 2:
                {
                    Menu menu = this.menu;
                    Context context = (Context) obj;
                    return FollowsTabViewFragment$onViewCreated$1.inflateMenu(inflater, menu, context);
                }
            case 3:
                {
                    Menu menu = this.menu;
                    Context context = (Context) obj;
                    return RecordEditorFragment$onViewCreated$1.inflateMenu(inflater, menu, context);
                }
            // Kinds 4 and above use the RecordsTimelineFragment menu.
            default:
                {
                    Menu menu = this.menu;
                    Context context = (Context) obj;
                    return RecordsTimelineFragment$onViewCreated$1.inflateMenu(inflater, menu, context);
                }
        }
    }
}

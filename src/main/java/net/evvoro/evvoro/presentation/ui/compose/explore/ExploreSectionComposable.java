/*
 * Binds one captured value to a three-argument call. invoke places the captured value ahead of p1,
 * the Composer and the unboxed Integer, forwards them to the composable chosen by id, and returns
 * its result. Any id other than 0 to 2 goes to the report text field, and case 2 receives a List
 * in p1 rather than a scope.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.z0_2;

import java.util.List;

import layout.ColumnContentScope;
import layout.ContentScope;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.data.remote.dto.ExploreCuration;

import functions.ApiResultHandler;

public final class ExploreSectionComposable implements ApiResultHandler {
    public final int id;
    /**
     * Cast per id to ExploreCuration, Person, z0_2 or b1_2; a mismatch throws only when invoke
     * runs.
     */
    public final Object captured;

    @Override // functions.ApiResultHandler
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.id) {
            case 0:
                return CurationViewKt.CurationColumnContent((ExploreCuration) this.captured, (ColumnContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return FollowContactsViewKt.contactRow((Person) this.captured, (ContentScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return FollowUsersViewKt.drawTabIndicator((z0_2) this.captured, (List) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ReportViewKt.reportTextFieldItem((b1_2) this.captured, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    public ExploreSectionComposable(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }
}

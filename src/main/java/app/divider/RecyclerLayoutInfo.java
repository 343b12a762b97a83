/*
 * Answers visibility, orientation and span questions about a RecyclerView layout manager without
 * callers knowing whether it is linear, grid or staggered. Every method first calls
 * resolveLayoutManager, so an attached recyclerView's current manager wins over the stored
 * layoutManager field. Staggered managers report one value per span, and the find methods reduce
 * these to a single position. Any other manager must be a LinearLayoutManager, grids included,
 * because those paths cast directly.
 */
package app.divider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class RecyclerLayoutInfo implements LayoutInfo {

    /**
     * Consulted only while recyclerView is null.
     */
    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView recyclerView;

    @Override
    public final int findFirstCompletelyVisibleItemPosition() {
        // Takes the smallest of the first getSpanCount() entries returned by h(). Example: entries
        // 7 and 5 give 5.
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            int result = ((StaggeredGridLayoutManager) layoutManager)
                    .h()[0];
            // The loop bound re-resolves the manager on each pass and reads its span count, so the
            // array must hold at least that many entries.
            for(int spanIndex = 1; spanIndex < getSpanCount();
                spanIndex++) {
                result = Math.min(result,
                        ((StaggeredGridLayoutManager) layoutManager)
                                .h()[spanIndex]);
            }
            return result;
        }
        else {
            // Throws ClassCastException unless the manager is a LinearLayoutManager or a subclass
            // such as GridLayoutManager.
            return ((LinearLayoutManager) layoutManager)
                    .findFirstCompletelyVisibleItemPosition();
        }
    }

    @Override
    public final int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            // Uses the same minimum reduction over the entries returned by k().
            int result = ((StaggeredGridLayoutManager) layoutManager)
                    .k()[0];
            for(int spanIndex = 1; spanIndex < getSpanCount();
                spanIndex++) {
                result = Math.min(result,
                        ((StaggeredGridLayoutManager) layoutManager)
                                .k()[spanIndex]);
            }
            return result;
        }
        else {
            return ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
        }
    }

    @Override
    public final int findLastCompletelyVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            // The last-position methods take the maximum across spans instead, here over l().
            // Example: entries 12 and 14 give 14.
            int result = ((StaggeredGridLayoutManager) layoutManager)
                    .l()[0];
            for(int spanIndex = 1; spanIndex < getSpanCount();
                spanIndex++) {
                result = Math.max(result,
                        ((StaggeredGridLayoutManager) layoutManager)
                                .l()[spanIndex]);
            }
            return result;
        }
        else {
            return ((LinearLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPosition();
        }
    }

    @Override
    public final int findLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            // Takes the maximum over the first getSpanCount() entries of m().
            int result = ((StaggeredGridLayoutManager) layoutManager)
                    .m()[0];
            for(int spanIndex = 1; spanIndex < getSpanCount();
                spanIndex++) {
                result = Math.max(result,
                        ((StaggeredGridLayoutManager) layoutManager)
                                .m()[spanIndex]);
            }
            return result;
        }
        else {
            return ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
        }
    }

    @Override
    public final int getOrientation() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here. Any other
        // manager is reported as vertical.
        if(layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        else if(layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).e;
        }
        else {
            return StaggeredGridLayoutManager.VERTICAL;
        }
    }

    @Override
    public final int getSpanCount() {
        RecyclerView.LayoutManager layoutManager = resolveLayoutManager();
        // A plain LinearLayoutManager, or any manager that is neither grid nor staggered, reports
        // one span.
        if(layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).b;
        }
        else if(layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).a;
        }
        else {
            return 1;
        }
    }

    /** Prefers the layout manager of the attached recycler view. */
    public final RecyclerView.LayoutManager resolveLayoutManager() {
        // The view's manager is read fresh on each call, so swapping managers on the view needs no
        // update here. If the view has no manager, null is returned rather than the stored field.
        if(recyclerView != null) {
            return recyclerView.getLayoutManager();
        }
        else {
            return layoutManager;
        }
    }
}

/*
 * Computes per-item spacing and paints divider drawables for a RecyclerView with linear, grid or
 * staggered layouts. RecyclerView calls getItemOffsets for each child to reserve space. It then
 * calls onDraw and onDrawOver, and the overlay flag makes exactly one of them hand off to
 * drawDividers. Nothing is painted until a divider drawable exists, and the optional view-type
 * list limits which items receive one.
 */
package app.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.internal.r_2;

import java.util.Arrays;
import java.util.List;

/**
 * Item decoration that draws a divider after each item and applies spacing
 * between the items of linear, grid and staggered grid layouts.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Context context;

    /**
     * Starts as r_2(-1). getItemOffsets treats all four fields being below zero as unset and swaps
     * in r_2(0), so leave every field negative to get that default.
     */
    public final r_2 spacing = new r_2(-1);

    public Drawable divider;

    /** Whether the divider is drawn over the items instead of under them. */
    public boolean overlay;

    /**
     * Reused for every child in drawDividers so no Rect is allocated per frame. Its contents are
     * only meaningful right after getDecoratedBoundsWithMargins fills it.
     */
    public final Rect tempRect = new Rect();

    /** View types that get a divider; null or empty means every view type. */
    public List dividerViewTypes;

    public DividerItemDecoration(Context context) {
        super();
        this.context = context;
    }

    /**
     * Paints one divider after each eligible child except the last attached one. Requires divider
     * to be non-null, which onDraw and onDrawOver check first. Vertical layouts get horizontal
     * bars spanning the width; other orientations get vertical bars spanning the height.
     */
    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        if(parent.getLayoutManager() == null) {
            return;
        }
        parent.getLayoutManager();
        int orientation;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        else if(layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).e;
        }
        else {
            // Layout managers that are neither linear (grids included) nor staggered are treated
            // as vertical.
            orientation = StaggeredGridLayoutManager.VERTICAL;
        }
        if(orientation == StaggeredGridLayoutManager.VERTICAL) {
            // The save/restore pair undoes the padding clip so it does not affect later drawing on
            // the same canvas.
            canvas.save();
            int left;
            int right;
            // With clipToPadding set, the bars span only the padded content width and are clipped
            // out of the padding. Otherwise they run edge to edge.
            if(parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(
                        left,
                        parent.getPaddingTop(),
                        right,
                        parent.getHeight() - parent.getPaddingBottom()
                );
            }
            else {
                left = 0;
                right = parent.getWidth();
            }
            int childCount = parent.getChildCount();
            // No divider is drawn after the last child.
            for(int childIndex = 0; childIndex < childCount - 1; childIndex++) {
                View child = parent.getChildAt(childIndex);
                boolean shouldDraw;
                RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
                // An empty list, which setDivider produces when given no view types, means every
                // child gets a divider.
                if(dividerViewTypes != null && !dividerViewTypes.isEmpty()) {
                    shouldDraw = dividerViewTypes.contains(childViewHolder.getItemViewType());
                }
                else {
                    shouldDraw = true;
                }
                if(shouldDraw) {
                    parent.getDecoratedBoundsWithMargins(child, tempRect);
                    // The bar ends at the bottom of the decorated bounds, which include the item
                    // offsets, and follows the child's translation so it moves with animated
                    // items. Example: with a bounds bottom of 300, a translationY of 4.6 and a 2px
                    // drawable, the bounds run from 303 to 305.
                    int bottom = tempRect.bottom + Math.round(child.getTranslationY());
                    int top = bottom - divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
            canvas.restore();
        }
        else {
            canvas.save();
            int top;
            int bottom;
            if(parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(
                        parent.getPaddingLeft(),
                        top,
                        parent.getWidth() - parent.getPaddingRight(),
                        bottom
                );
            }
            else {
                top = 0;
                bottom = parent.getHeight();
            }
            int childCount = parent.getChildCount();
            // No divider is drawn after the last child.
            for(int childIndex = 0; childIndex < childCount - 1; childIndex++) {
                View child = parent.getChildAt(childIndex);
                boolean shouldDraw;
                RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(child);
                if(dividerViewTypes != null && !dividerViewTypes.isEmpty()) {
                    shouldDraw = dividerViewTypes.contains(childViewHolder.getItemViewType());
                }
                else {
                    shouldDraw = true;
                }
                if(shouldDraw) {
                    // This is the same placement on the other axis: the right edge is the
                    // decorated right plus the rounded translationX, and the bar is as wide as the
                    // drawable's intrinsic width.
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
                    int right = tempRect.right + Math.round(child.getTranslationX());
                    int left = right - divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
            canvas.restore();
        }
    }

    /**
     * Stores the view types as a fixed-size list backed by the varargs array. Calling with no
     * types enables dividers for all view types.
     */
    public final void setDivider(int resourceID, Integer... dividerViewTypes) {
        divider = context.getDrawable(resourceID);
        this.dividerViewTypes = Arrays.asList(dividerViewTypes);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent,
                                     RecyclerView.State state) {
        // RecyclerView.NO_POSITION (-1) is returned when the child has no adapter position, and
        // such children are treated as view type 0.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemViewType;
        if(childAdapterPosition != -1) {
            itemViewType = adapter.getItemViewType(childAdapterPosition);
        }
        else {
            itemViewType = 0;
        }
        // A spacing with every side unset falls back to a default spacing.
        r_2 offsets = spacing;
        if((offsets.b < 0) && (offsets.a < 0)
                && (offsets.c < 0) && (offsets.d < 0)) {
            offsets = new r_2(0);
        }
        int bottomOffset = offsets.d;
        int rightOffset = offsets.c;
        int spanIndex;
        int spanSize;
        int spanCount;
        int orientation;
        // Grid values come from the child's layout params and the manager. Plain linear layouts
        // act as a single span of size one at index 0.
        if(parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams layoutParams =
                    (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = layoutParams.e;
            spanSize = layoutParams.f;
            GridLayoutManager layoutManager =
                    (GridLayoutManager) parent.getLayoutManager();
            spanCount = layoutManager.b;
            orientation = layoutManager.getOrientation();
        }
        else if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int span;
            // A null layoutParams.e yields span index -1, which makes the split offset below
            // negative. Example: 30 with 2 spans gives -15.
            if(layoutParams.e == null) {
                span = -1;
            }
            else {
                span = layoutParams.e.e;
            }
            spanIndex = span;
            StaggeredGridLayoutManager layoutManager =
                    (StaggeredGridLayoutManager) parent.getLayoutManager();
            spanCount = layoutManager.a;
            // When layoutParams.f is set, the item covers all spans, so spanSize equals spanCount;
            // otherwise it covers one.
            if(layoutParams.f) {
                spanSize = spanCount;
            }
            else {
                spanSize = 1;
            }
            orientation = layoutManager.e;
        }
        else {
            spanIndex = 0;
            spanSize = 1;
            spanCount = 1;
            orientation = StaggeredGridLayoutManager.VERTICAL;
        }
        int leftView;
        if(childAdapterPosition > 0) {
            leftView = childAdapterPosition - 1;
        }
        else {
            leftView = -1;
        }
        int topView;
        if(childAdapterPosition > spanIndex) {
            topView = childAdapterPosition - (spanIndex + 1);
        }
        else {
            topView = -1;
        }
        if(childAdapterPosition != 0 && leftView != -1
                && itemViewType == adapter.getItemViewType(leftView) && topView != -1) {
            adapter.getItemViewType(topView);
        }
        int itemCount = adapter.getItemCount();
        int rightView;
        if(childAdapterPosition < itemCount - 1) {
            rightView = childAdapterPosition + 1;
        }
        else {
            rightView = -1;
        }
        int bottomView;
        // Looks ahead spanCount / spanSize - spanIndex positions. Example: with 3 spans, spanSize
        // 1 and spanIndex 1, position 4 checks position 6, but only when the adapter has more than
        // 6 items.
        if(childAdapterPosition < itemCount - ((spanCount / spanSize)
                - spanIndex)) {
            bottomView = childAdapterPosition + ((spanCount / spanSize)
                    - spanIndex);
        }
        else {
            bottomView = -1;
        }
        // The trailing offset is dropped unless the next and the below item share this view type.
        boolean isMajorView;
        if(childAdapterPosition != itemCount - 1 && rightView != -1
                && itemViewType == adapter.getItemViewType(rightView)
                && bottomView != -1
                && itemViewType == adapter.getItemViewType(bottomView)) {
            isMajorView = false;
        }
        else {
            isMajorView = true;
        }
        int left;
        int top;
        int right;
        int bottom;
        if(orientation == StaggeredGridLayoutManager.VERTICAL) {
            // Cross-axis offsets are split by span so every column gives up the same total width.
            // Example with 3 spans and 30 on both sides: span 0 gets left 0 and right 20, span 1
            // gets 10 and 10, and span 2 gets 20 and 0, which leaves 30 between neighbours.
            left = offsets.a * spanIndex / spanCount;
            top = 0;
            // spanIndex + spanSize - 1 is the last span the item covers. A full-width item at
            // spanIndex 0 therefore gets a right offset of 0.
            right = rightOffset * (spanCount - (spanIndex + spanSize
                    - 1) - 1) / spanCount;
            if(isMajorView) {
                bottom = 0;
            }
            else {
                bottom = bottomOffset;
            }
        }
        else {
            // Horizontal layouts mirror this: the span split applies to top and bottom, and the
            // trailing main-axis offset goes on the right.
            left = 0;
            top = offsets.b * spanIndex / spanCount;
            if(isMajorView) {
                right = 0;
            }
            else {
                right = rightOffset;
            }
            bottom = bottomOffset * (spanCount - (spanIndex + spanSize
                    - 1) - 1) / spanCount;
        }
        rect.set(left, top, right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Both draw callbacks test the same two conditions, so dividers are never painted twice in
        // one frame.
        if((divider != null) && !overlay) {
            drawDividers(canvas, parent);
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent,
                                 RecyclerView.State state) {
        if((divider != null) && overlay) {
            drawDividers(canvas, parent);
        }
    }
}

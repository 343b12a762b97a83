package app.divider;

/**
 * This interface provides layout information of a recycler view's layout manager.
 */
public interface LayoutInfo {

    /**
     * @return the first completely visible item position
     */
    int findFirstCompletelyVisibleItemPosition();

    /**
     * @return the first visible item position
     */
    int findFirstVisibleItemPosition();

    /**
     * @return the last completely visible item position
     */
    int findLastCompletelyVisibleItemPosition();

    /**
     * @return the last visible item position
     */
    int findLastVisibleItemPosition();

    /** @return the layout orientation */
    int getOrientation();

    /** @return the span count */
    int getSpanCount();
}

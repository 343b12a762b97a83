// Stand-in for the app.quadetix offline-map engine: what a selected place hands to the place page.
package app.quadetix.sdk.widget.placepage;

public interface PlacePageData {}

// Stand-in for the app.quadetix offline-map engine: told when a place on the map is selected or released.
package app.quadetix.sdk;

import app.quadetix.sdk.widget.placepage.PlacePageData;

public interface PlacePageActivationListener {
  void onPlacePageActivated(PlacePageData data);

  void onPlacePageDeactivated();

  void onSwitchFullScreenMode();
}

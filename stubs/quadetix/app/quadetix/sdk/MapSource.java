// Stand-in for the app.quadetix offline-map engine: the two map sources a country can be downloaded from.
package app.quadetix.sdk;

public enum MapSource { ORGANIC_MAPS, EVVORO_PRO_MAPS }

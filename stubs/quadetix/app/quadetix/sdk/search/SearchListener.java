// Stand-in for the app.quadetix offline-map engine: receives place search results.
package app.quadetix.sdk.search;

public interface SearchListener {
  void onResultsUpdate(SearchResult[] results, long timestamp);

  void onResultsEnd(long timestamp);
}

// Stand-in for the app.quadetix offline-map engine: receives the countries and regions that match a map search.
package app.quadetix.sdk.search;

public interface MapSearchListener {
  void onMapSearchResults(Result[] results, long timestamp, boolean isLast);

  final class Result {
    private final String countryId, matchedString;

    public Result(String countryId, String matchedString) { this.countryId = countryId; this.matchedString = matchedString; }

    public String countryId() { return countryId; }

    public String matchedString() { return matchedString; }
  }
}

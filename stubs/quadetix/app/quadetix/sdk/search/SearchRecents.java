// Stand-in for the app.quadetix offline-map engine: the recent search queries, newest first, kept in the app's preferences.
package app.quadetix.sdk.search;

import android.content.Context;
import android.content.SharedPreferences;
import app.quadetix.sdk.FrameworkAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SearchRecents {
  private static final List<String> QUERIES = new ArrayList<>();

  private SearchRecents() {}

  private static SharedPreferences prefs(Context context) {
    return context == null ? null : context.getSharedPreferences("quadetix_search_recents", Context.MODE_PRIVATE);
  }

  public static void refresh() {
    SharedPreferences prefs = prefs(FrameworkAdapter.INSTANCE.getContext());
    String saved = prefs == null ? "" : prefs.getString("queries", "");
    QUERIES.clear();
    if (!saved.isEmpty()) QUERIES.addAll(Arrays.asList(saved.split("\n")));
  }

  public static int getSize() { return QUERIES.size(); }

  public static String get(int index) { return index < QUERIES.size() ? QUERIES.get(index) : null; }

  public static void add(String query, Context context) {
    QUERIES.remove(query);
    QUERIES.add(0, query);
    save(context);
  }

  public static void remove(String query) {
    QUERIES.remove(query);
    save(FrameworkAdapter.INSTANCE.getContext());
  }

  private static void save(Context context) {
    SharedPreferences prefs = prefs(context);
    if (prefs != null) prefs.edit().putString("queries", String.join("\n", QUERIES)).apply();
  }
}

// Stand-in for the app.quadetix offline-map engine: the language tags used for search.
package app.quadetix.sdk.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import java.util.Locale;

public final class Language {
  private Language() {}

  public static String getDefaultLocale() { return Locale.getDefault().toLanguageTag(); }

  /** The language of the current keyboard, or null when none is known. */
  public static String getKeyboardLocale(Context context) {
    InputMethodManager imm = context.getSystemService(InputMethodManager.class);
    InputMethodSubtype subtype = imm == null ? null : imm.getCurrentInputMethodSubtype();
    String tag = subtype == null ? null : subtype.getLanguageTag();
    return tag == null || tag.isEmpty() ? null : tag;
  }
}

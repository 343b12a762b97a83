// A view binding for layout/item_chip.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.chip.Chip;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.evvoro.evvoro.R;

/**
 * The whole layout is a single Chip, so the binding holds only its root and looks up no child
 * views.
 */
public final class ItemChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the chip itself rather than the
    // parent. The chip is then added by hand when asked.
    View root = inflater.inflate(R.layout.item_chip, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null passed from Java is still caught here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is unchecked: a root that is not a Chip throws ClassCastException.
    return new ItemChipBinding((Chip) rootView);
  }
}

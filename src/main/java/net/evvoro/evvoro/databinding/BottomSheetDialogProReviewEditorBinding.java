/*
 * Binds the bottom_sheet_dialog_pro_review_editor layout, whose LinearLayout root holds a close
 * ImageView and a ViewPager2. inflate creates the tree and delegates to bind, which requires both
 * ids and returns a binding only when both are present. Any other outcome is a thrown exception.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogProReviewEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ViewPager2 proReviewEditorViewpager;

  private BottomSheetDialogProReviewEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ViewPager2 proReviewEditorViewpager) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.proReviewEditorViewpager = proReviewEditorViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogProReviewEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogProReviewEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created unattached. Only the attachToParent flag below decides whether it
    // joins parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_pro_review_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogProReviewEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only two ids are checked, image_view_close first. If both are absent, the error names
    // image_view_close.
    missingId: {
      id = R.id.image_view_close;
      ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.pro_review_editor_viewpager;
      ViewPager2 proReviewEditorViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (proReviewEditorViewpager == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root must be a LinearLayout, or this cast
      // throws.
      return new BottomSheetDialogProReviewEditorBinding((LinearLayout) rootView, imageViewClose,
          proReviewEditorViewpager);
    }
    // The same NullPointerException type is used for any missing id. The resource name in the
    // message is the only way to tell the cases apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_container_view layout into a holder of typed view references. inflate builds
 * the view tree without letting the inflater attach it, adds it to a parent if asked, and passes
 * the root to bind. bind looks up the two required children by id in a fixed order. If both are
 * found, it returns an immutable holder; otherwise it throws and names the first id it could not
 * find. Callers use getRoot for the LinearLayout root and the public fields for the children.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentContainerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LoadingView loadingView;

  private FragmentContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the id whose lookup
    // failed. For example, if the container is found but loading_view is not, id still equals
    // R.id.loading_view when the message is built.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentContainerViewBinding((LinearLayout) rootView, fragmentContainerView,
          loadingView);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like ":id/loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater size the root for that
    // parent. The return value stays the layout's own root; attaching inside inflate would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

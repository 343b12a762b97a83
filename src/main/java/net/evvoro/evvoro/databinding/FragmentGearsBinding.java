/*
 * Binds the fragment_gears layout: a FrameLayout root holding an included empty-state view, a
 * LoadingView and a RecyclerView. inflate builds the view tree and hands its root to bind. bind
 * checks each id in a fixed order and either returns an instance whose three references are
 * non-null or throws, naming the first id that is absent.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentGearsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateViewBinding emptyStateView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGearsBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateViewBinding emptyStateView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that bind receives the layout root itself; attaching to
    // parent, when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGearsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed check jump to the shared throw below, and id records
      // which check failed.
      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyStateViewBinding binding_emptyStateView = EmptyStateViewBinding.bind(emptyStateView);

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three checks have passed by this point; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentGearsBinding((FrameLayout) rootView, binding_emptyStateView, loadingView,
          recyclerView);
    }
    // Turns the id of the failed lookup into its resource name for the message, for example one
    // ending in ":id/loading_view" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

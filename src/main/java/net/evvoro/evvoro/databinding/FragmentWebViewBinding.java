/*
 * Binds the fragment_web_view layout: a ConstraintLayout root holding a WebView, a
 * SwipeRefreshLayout, a ProgressBar, and an error container with its message TextView. inflate
 * loads the layout and delegates to bind. bind checks the five ids in order and either returns a
 * binding with all of them set or throws a NullPointerException naming the first one it could not
 * find.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.evvoro.evvoro.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final WebView fragmentWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewError;

  /**
   * Every argument has a different type, so a misordered call in bind would fail to compile rather
   * than bind the wrong view.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull WebView fragmentWebView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.fragmentWebView = fragmentWebView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.error_container;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fragment_web_view;
      WebView fragmentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // If the view under this id is not a SwipeRefreshLayout, the cast throws ClassCastException
      // instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, errorContainer,
          fragmentWebView, progressBar, swipeRefreshLayout, textViewError);
    }
    // For example, if error_container and fragment_web_view are found but progress_bar is not, the
    // message names progress_bar. In that case swipe_refresh_layout and text_view_error are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

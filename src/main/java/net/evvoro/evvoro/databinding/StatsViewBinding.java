/*
 * Binds the stats view layout, which is a LinearLayout root holding a title and a description
 * TextView. Each inflate overload creates the view unattached, adds it to the parent on request
 * and passes it to bind. bind resolves both children by id and throws a NullPointerException
 * naming the first id it cannot resolve. The public fields then give callers direct access to the
 * two TextViews.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class StatsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private StatsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing
    int id;
    missingId: {
      id = R.id.text_view_description;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This line is reached only when both lookups returned non-null. The root is cast without a
      // check, so a root that is not a LinearLayout throws ClassCastException here.
      return new StatsViewBinding((LinearLayout) rootView, textViewDescription, textViewTitle);
    }
    // id still holds the value assigned just before the lookup that failed. For example, if only
    // the description is found, id is text_view_title, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

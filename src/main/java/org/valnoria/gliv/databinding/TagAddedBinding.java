/*
 * Gives typed access to the tag_added layout: its LinearLayout root, which also serves as
 * bubbleLayout, plus a delete image and a text view. inflate creates the layout with optional
 * attachment and passes the root to bind. bind finds the two children by id, or throws naming the
 * first id that is absent.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.gliv.R;

public final class TagAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubbleDeleteImageView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final TextView bubbleTextView;

  private TagAddedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubbleDeleteImageView, @NonNull LinearLayout bubbleLayout,
      @NonNull TextView bubbleTextView) {
    this.rootView = rootView;
    this.bubbleDeleteImageView = bubbleDeleteImageView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleTextView = bubbleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a non-null parent is needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.tag_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagAddedBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.bubbleDeleteImageView;
      ImageView bubbleDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDeleteImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException before the text
      // view lookup runs.
      LinearLayout bubbleLayout = (LinearLayout) rootView;

      id = R.id.bubbleTextView;
      TextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      return new TagAddedBinding((LinearLayout) rootView, bubbleDeleteImageView, bubbleLayout,
          bubbleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated tag_selected layout and exposes its delete icon, text view and root
 * LinearLayout as typed fields, so callers look each view up only once. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every field and either returns a finished
 * holder or throws, naming the first view it could not find. The fields are final, so a holder
 * stays tied to the one view tree it was built from.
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

public final class TagSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubbleDeleteImageView;

  /**
   * This is the root itself, not a child: bind stores the same cast root view here and in
   * rootView.
   */
  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final TextView bubbleTextView;

  /**
   * Private, so every instance comes from bind, after both child lookups have succeeded.
   */
  private TagSelectedBinding(@NonNull LinearLayout rootView,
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
  public static TagSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout
    // parameters and the addView below attaches the view; passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tag_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSelectedBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bubbleDeleteImageView;
      ImageView bubbleDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDeleteImageView == null) {
        break missingId;
      }

      // Casting the root happens before the text view lookup, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      LinearLayout bubbleLayout = (LinearLayout) rootView;

      id = R.id.bubbleTextView;
      TextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      return new TagSelectedBinding((LinearLayout) rootView, bubbleDeleteImageView, bubbleLayout,
          bubbleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

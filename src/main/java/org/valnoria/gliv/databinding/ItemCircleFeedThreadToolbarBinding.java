/*
 * Holds direct references to the image and text views of the circle feed thread toolbar layout,
 * with no data variables or bind pass. Both inflate paths end in bind, which checks each required
 * child by id and builds the holder only when all are present. getRoot returns the outer linear
 * layout.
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

public final class ItemCircleFeedThreadToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Private so instances come only from bind, after the child views have been checked.
   */
  private ItemCircleFeedThreadToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleFeedThreadToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleFeedThreadToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means parent is used only for layout
    // parameters here. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_circle_feed_thread_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleFeedThreadToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in layout order, so id holds the first missing view when the block is
      // left.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCircleFeedThreadToolbarBinding((LinearLayout) rootView, imageView, textView);
    }
    // The resource name, rather than the numeric id, makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

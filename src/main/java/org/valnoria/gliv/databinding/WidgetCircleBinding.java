/*
 * Holds direct references to the views of the widget_circle layout: a ConstraintLayout root, a
 * badge ImageView and four TextViews. inflate builds the layout and hands it to bind. bind looks
 * up each view by id in a fixed order and returns a holder only when all five are found. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.gliv.R;

/**
 * A view binding class for the layout widget_circle.xml.
 */
public final class WidgetCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final TextView circleViewGray;

  @NonNull
  public final TextView circleViewLarge;

  @NonNull
  public final TextView circleViewMedium;

  @NonNull
  public final TextView circleViewSmall;

  private WidgetCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull TextView circleViewGray,
      @NonNull TextView circleViewLarge, @NonNull TextView circleViewMedium,
      @NonNull TextView circleViewSmall) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.circleViewGray = circleViewGray;
    this.circleViewLarge = circleViewLarge;
    this.circleViewMedium = circleViewMedium;
    this.circleViewSmall = circleViewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand, so the method returns the
    // inflated layout rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCircleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Any failed lookup breaks straight out to the error below. Reaching the return means every
    // view was found.
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = rootView.findViewById(id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.circleViewGray;
      TextView circleViewGray = rootView.findViewById(id);
      if (circleViewGray == null) {
        break missingId;
      }

      id = R.id.circleViewLarge;
      TextView circleViewLarge = rootView.findViewById(id);
      if (circleViewLarge == null) {
        break missingId;
      }

      id = R.id.circleViewMedium;
      TextView circleViewMedium = rootView.findViewById(id);
      if (circleViewMedium == null) {
        break missingId;
      }

      id = R.id.circleViewSmall;
      TextView circleViewSmall = rootView.findViewById(id);
      if (circleViewSmall == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root. Binding some other
      // view throws ClassCastException.
      return new WidgetCircleBinding((ConstraintLayout) rootView, badgeImageView, circleViewGray,
          circleViewLarge, circleViewMedium, circleViewSmall);
    }
    // Turns the id into its resource name, so a missing circleViewSmall is reported by that name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

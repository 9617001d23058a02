/*
 * Binds the signin_factor_item layout, a ConstraintLayout root holding a title and a subtitle
 * TextView. inflate() builds the tree and passes its root to bind(). bind() finds the two text
 * views by ID and returns a binding, or throws naming the first missing ID. The root is exposed
 * twice, through getRoot() and through the linearLayout field.
 */
package org.valnoria.ldsaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldsaccount.R;

/**
 * This class holds a direct reference to your view hierarchy.
 */
public final class SigninFactorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this is the same ConstraintLayout object as rootView. bind() takes it from
   * the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private SigninFactorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninFactorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that root stays the item's own ConstraintLayout, which bind()
    // casts and stores.
    View root = inflater.inflate(R.layout.signin_factor_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninFactorItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, because findChildViewById searches only
      // beneath the root and could never return it. A root of another type throws
      // ClassCastException before any ID is checked.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // The subtitle is checked before the title, so if both are missing the error names
      // subtitleTextView.
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as linearLayout.
      return new SigninFactorItemBinding((ConstraintLayout) rootView, linearLayout,
          subtitleTextView, titleTextView);
    }
    // Reached only when one of the two text-view lookups fails, and id then holds that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

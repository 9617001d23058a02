/*
 * Holds direct references to the four views of the lds_section_header layout. inflate adds the
 * layout's views to a required parent and then binds against that parent, so the parent itself
 * becomes the root. bind looks up each child by id and either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import org.valnoria.gliv.R;

public final class LdsSectionHeaderBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIconImageView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final View lineView;

  private LdsSectionHeaderBinding(@NonNull View rootView, @NonNull ImageView actionIconImageView,
      @NonNull TextView actionTextView, @NonNull TextView labelTextView, @NonNull View lineView) {
    this.rootView = rootView;
    this.actionIconImageView = actionIconImageView;
    this.actionTextView = actionTextView;
    this.labelTextView = labelTextView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LdsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once on a null parent, because the layout is inflated into it and the lookups below
    // run against it.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the result to that parent immediately.
    inflater.inflate(R.layout.lds_section_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LdsSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search fails the break leaves id
    // holding the missing view's id for the message below.
    missingId: {
      id = R.id.actionIconImageView;
      ImageView actionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionIconImageView == null) {
        break missingId;
      }

      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new LdsSectionHeaderBinding(rootView, actionIconImageView, actionTextView,
          labelTextView, lineView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

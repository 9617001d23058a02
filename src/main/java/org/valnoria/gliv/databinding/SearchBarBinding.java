/*
 * Gives typed access to the search_bar layout: its ConstraintLayout root, a back image, a
 * clear-text button and the search EditText. inflate creates the layout and hands it to bind. bind
 * finds each child by id and builds the binding, or throws naming the first id not found. The
 * layout field and getRoot refer to the same root view.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.gliv.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * The same object as rootView; bind casts the root into this field rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageButton searchClearTextImageView;

  @NonNull
  public final EditText searchEditText;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageButton searchClearTextImageView,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.layout = layout;
    this.searchClearTextImageView = searchClearTextImageView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout parameters on the root element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, and attaching is done by hand below so
    // bind always receives the inflated root; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each records its id first, so a break leaves id set to
    // the view that was missing.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, not with the missing-id exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.searchClearTextImageView;
      AppCompatImageButton searchClearTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearTextImageView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, backImageView, layout,
          searchClearTextImageView, searchEditText);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_photo_source layout: a LinearLayout root and
 * five TextViews. Both inflate overloads create the view tree and then hand it to bind. bind looks
 * up each child by id and builds an instance only when all five are found; otherwise it throws.
 * The references are final, so an instance stays tied to the tree it was built from.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.gliv.R;

public final class DialogPhotoSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final TextView title;

  private DialogPhotoSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraButton,
      @NonNull TextView cancelButton, @NonNull TextView deleteButton,
      @NonNull TextView galleryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.galleryButton = galleryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the root is added to the parent at most
    // once; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_photo_source, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSourceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.cameraButton;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPhotoSourceBinding((LinearLayout) rootView, cameraButton, cancelButton,
          deleteButton, galleryButton, title);
    }
    // Example: if galleryButton is absent, id still equals R.id.galleryButton here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

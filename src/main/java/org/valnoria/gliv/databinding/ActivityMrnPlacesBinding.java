/*
 * View binding for activity_mrn_places: a LinearLayout root holding two ImageViews. inflate
 * creates the view tree and hands it to bind, which looks up each required child by id and throws
 * as soon as one is absent.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.gliv.R;

public final class ActivityMrnPlacesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final ImageView navigation;

  private ActivityMrnPlacesBinding(LinearLayout rootView, ImageView imageView,
      ImageView navigation) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navigation = navigation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMrnPlacesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMrnPlacesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mrn_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMrnPlacesBinding bind(View rootView) {
    int id;
    // The labeled block lets either lookup jump to the error path; id always holds the id last
    // searched for, so the message names the absent view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = ViewBindings.findChildViewById(rootView, id);
      // Example: if imageView is found but navigation is not, id equals R.id.navigation when the
      // block is left, and that resource name is reported.
      if (navigation == null) {
        break missingId;
      }

      return new ActivityMrnPlacesBinding((LinearLayout) rootView, imageView, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

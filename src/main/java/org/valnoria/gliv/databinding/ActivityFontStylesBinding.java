/*
 * View binding for the activity_font_styles layout, whose root is a ScrollView and which exposes
 * no child views; inflate builds the view and bind wraps it.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import org.valnoria.gliv.R;

public final class ActivityFontStylesBinding implements ViewBinding {
  private final ScrollView rootView;

  private ActivityFontStylesBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityFontStylesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFontStylesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still lets a given parent shape the layout
    // parameters; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_font_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFontStylesBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView fails this cast with a ClassCastException.
    return new ActivityFontStylesBinding((ScrollView) rootView);
  }
}

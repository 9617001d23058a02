/*
 * Gives typed access to the widget_loading layout: a LinearLayout root with one required TextView.
 * Both inflate overloads inflate without attaching, add the root to the parent on request, then
 * hand it to bind, which finds the text view or throws.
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

@SuppressWarnings("unchecked")
public final class WidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetLoadingText;

  private WidgetLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetLoadingText) {
    this.rootView = rootView;
    this.widgetLoadingText = widgetLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards; when attachToParent is true,
    // parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path below, which
    // reports the resource name of the missing id.
    missingId: {
      id = R.id.widget_loading_text;
      TextView widgetLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoadingText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new WidgetLoadingBinding((LinearLayout) rootView, widgetLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

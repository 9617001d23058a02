/*
 * Wraps the widget_members_menu layout, whose LinearLayout root must contain a TextView with id
 * membershipCount. Inflation never attaches during inflate; the root is added to the parent only
 * when asked, and bind then checks for the required child before building the binding.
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
public final class WidgetMembersMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView membershipCount;

  private WidgetMembersMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView membershipCount) {
    this.rootView = rootView;
    this.membershipCount = membershipCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMembersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMembersMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned root is always the inflated
    // layout itself, not the parent; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.widget_members_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMembersMenuBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so control reaches the exception that names the
    // id that could not be found.
    missingId: {
      id = R.id.membershipCount;
      TextView membershipCount = ViewBindings.findChildViewById(rootView, id);
      if (membershipCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new WidgetMembersMenuBinding((LinearLayout) rootView, membershipCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

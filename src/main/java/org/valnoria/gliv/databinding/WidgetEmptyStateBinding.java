/*
 * Holds typed references to the two buttons, two images and two text views of the
 * widget_empty_state layout, built on the data binding runtime. Callers either inflate the layout
 * with an inflate overload or wrap a view that is already inflated with bind. Overloads without a
 * component argument fill in DataBindingUtil's default component and forward to their deprecated
 * counterparts, which call ViewDataBinding with R.layout.widget_empty_state.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

/**
 * Abstract, so every binding that inflate or bind returns is a subclass instance created through
 * the protected constructor below.
 */
@SuppressWarnings("unchecked")
public abstract class WidgetEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final Button emptyStateButton;

  @NonNull
  public final Button emptyStateButton2;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final ImageView emptyStateImageLarge;

  @NonNull
  public final TextView emptyStateSubtitle;

  @NonNull
  public final TextView emptyStateTitle;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding before
   * storing the six child views, which are final and stay fixed for the life of the binding.
   */
  protected WidgetEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button emptyStateButton, Button emptyStateButton2, ImageView emptyStateImage,
      ImageView emptyStateImageLarge, TextView emptyStateSubtitle, TextView emptyStateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateButton = emptyStateButton;
    this.emptyStateButton2 = emptyStateButton2;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateImageLarge = emptyStateImageLarge;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateTitle = emptyStateTitle;
  }

  @NonNull
  public static WidgetEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; whether the new view is attached to root still follows
    // attachToRoot exactly as in the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetEmptyStateBinding>inflateInternal(inflater, R.layout.widget_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<WidgetEmptyStateBinding>inflateInternal(inflater, R.layout.widget_empty_state, null, false, component);
  }

  public static WidgetEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.widget_empty_state, because the runtime
    // looks up the binding by that layout id.
    return (WidgetEmptyStateBinding)bind(component, view, R.layout.widget_empty_state);
  }
}

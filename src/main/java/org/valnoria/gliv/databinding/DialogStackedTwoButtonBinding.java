/*
 * Declares the two TextViews of the dialog_stacked_two_button layout on the data binding base
 * class; the binding work itself belongs to a concrete subclass that the data binding runtime
 * creates. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the ones that take it. Those in turn inflate or bind by the layout's resource id.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public abstract class DialogStackedTwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  /**
   * The component, root and field count go straight to ViewDataBinding; the subclass supplies the
   * two views after it has mapped them.
   */
  protected DialogStackedTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button1, TextView button2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
  }

  @NonNull
  public static DialogStackedTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers of this overload pass no component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStackedTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the binding registered for this layout id, and the result is returned as
    // this type.
    return ViewDataBinding.<DialogStackedTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_stacked_two_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStackedTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStackedTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<DialogStackedTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_stacked_two_button, null, false, component);
  }

  @NonNull
  public static DialogStackedTwoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStackedTwoButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by this layout's id and casts the runtime's result to this type.
    return (DialogStackedTwoButtonBinding)bind(component, view, R.layout.dialog_stacked_two_button);
  }
}

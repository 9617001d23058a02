/*
 * Binds the item_swim_subtitle layout, exposing its single TextView and two bindable variables, a
 * SwimItem and a SwimViewModel, whose setters are abstract here and written by a subclass. Views
 * come either from the inflate overloads, which create the tree from R.layout.item_swim_subtitle,
 * or from the bind overloads, which wrap a view that already exists. Overloads without a component
 * argument delegate to the ones that take it, passing DataBindingUtil's default component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public abstract class ItemSwimSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass setter. getItem returns it unchanged, so it is null until setItem is
   * called.
   */
  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable-field listeners kept by ViewDataBinding; textView is the
   * already located view, stored final.
   */
  protected ItemSwimSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable SwimItem item);

  @Nullable
  public SwimItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable SwimViewModel viewModel);

  @Nullable
  public SwimViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSwimSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only lends layout params, per
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimSubtitleBinding>inflateInternal(inflater, R.layout.item_swim_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwimSubtitleBinding>inflateInternal(inflater, R.layout.item_swim_subtitle, null, false, component);
  }

  @NonNull
  public static ItemSwimSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery pick the class that matches this layout before the
    // cast.
    return (ItemSwimSubtitleBinding)bind(component, view, R.layout.item_swim_subtitle);
  }
}

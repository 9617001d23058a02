/*
 * Binds the item_swim_title layout: one TextView plus two bindable variables, a SwimItem and a
 * SwimNativeViewModel. Setters are abstract and provided by a subclass, and the getters return the
 * last stored values. inflate builds the tree from R.layout.item_swim_title through
 * inflateInternal, and bind wraps an existing view. Overloads lacking a component forward with
 * DataBindingUtil's default one.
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
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel;

public abstract class ItemSwimTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected SwimItem mItem;

  /**
   * Typed as SwimNativeViewModel, unlike the section and subtitle bindings, so a SwimViewModel
   * cannot be passed to setViewModel here.
   */
  @Bindable
  protected SwimNativeViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable-field listeners kept by ViewDataBinding; textView is the
   * already located view, stored final.
   */
  protected ItemSwimTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable SwimItem item);

  @Nullable
  public SwimItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable SwimNativeViewModel viewModel);

  @Nullable
  public SwimNativeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSwimTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimTitleBinding>inflateInternal(inflater, R.layout.item_swim_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params yet.
    return ViewDataBinding.<ItemSwimTitleBinding>inflateInternal(inflater, R.layout.item_swim_title, null, false, component);
  }

  @NonNull
  public static ItemSwimTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery choose the matching class before the cast.
    return (ItemSwimTitleBinding)bind(component, view, R.layout.item_swim_title);
  }
}

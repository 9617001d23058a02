/*
 * Binds the item_swim_section layout. It exposes that layout's one TextView and keeps two bindable
 * variables, a SwimItem and a SwimViewModel, whose setters a subclass must supply. The inflate
 * overloads build the view tree from R.layout.item_swim_section through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that was already inflated
 * from that layout. Each short overload forwards to its longer twin with DataBindingUtil's default
 * component, so the two paths differ only in the component used.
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

public abstract class ItemSwimSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it may listen to. textView
   * is the view already found in the inflated tree, stored final so callers reach it without a
   * lookup.
   */
  protected ItemSwimSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemSwimSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, following
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimSectionBinding>inflateInternal(inflater, R.layout.item_swim_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new root gets no layout params from a parent until it is
    // added to one.
    return ViewDataBinding.<ItemSwimSectionBinding>inflateInternal(inflater, R.layout.item_swim_section, null, false, component);
  }

  @NonNull
  public static ItemSwimSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwimSectionBinding)bind(component, view, R.layout.item_swim_section);
  }
}

/*
 * Gives callers a typed handle on the item_tag layout, which exposes no view fields, only two
 * bindable slots: a TagPlus item and a TagViewModel. Subclasses implement the setters, while the
 * getters return the stored fields. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_tag. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.TagPlus;
import org.valnoria.gliv.ux.note.tag.TagViewModel;

public abstract class ItemTagBinding extends ViewDataBinding {
  @Bindable
  protected TagPlus mItem;

  @Bindable
  protected TagViewModel mViewModel;

  /**
   * No views are passed up, so a subclass must resolve and keep any view it writes to.
   */
  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass stores the value in mItem, and getItem returns exactly that field.
   */
  public abstract void setItem(@Nullable TagPlus item);

  @Nullable
  public TagPlus getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable TagViewModel viewModel);

  @Nullable
  public TagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the returned root view without a parent.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from the item_tag layout.
    return (ItemTagBinding)bind(component, view, R.layout.item_tag);
  }
}

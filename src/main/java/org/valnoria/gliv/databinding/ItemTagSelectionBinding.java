/*
 * Gives callers a typed handle on the item_tag_selection layout, which exposes no view fields,
 * only two bindable slots: a FilterItem item and a TagFilterViewModel. The setters are abstract,
 * and the getters return the protected fields a subclass sets. All static inflate and bind
 * overloads reach ViewDataBinding.inflateInternal or bind with R.layout.item_tag_selection. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import org.valnoria.gliv.model.data.FilterItem;
import org.valnoria.gliv.ux.note.list.TagFilterViewModel;

public abstract class ItemTagSelectionBinding extends ViewDataBinding {
  @Bindable
  protected FilterItem mItem;

  @Bindable
  protected TagFilterViewModel mViewModel;

  /**
   * No views are handed up, so any view that a subclass writes must be resolved and kept by that
   * subclass.
   */
  protected ItemTagSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the value in mItem and schedules a rebind; getItem only reads the
   * field back.
   */
  public abstract void setItem(@Nullable FilterItem item);

  @Nullable
  public FilterItem getItem() {
    return mItem;
  }

  /**
   * An implementation keeps the value in mViewModel, which getViewModel returns unchanged.
   */
  public abstract void setViewModel(@Nullable TagFilterViewModel viewModel);

  @Nullable
  public TagFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view joins it.
    return ViewDataBinding.<ItemTagSelectionBinding>inflateInternal(inflater, R.layout.item_tag_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a root view with no parent.
    return ViewDataBinding.<ItemTagSelectionBinding>inflateInternal(inflater, R.layout.item_tag_selection, null, false, component);
  }

  @NonNull
  public static ItemTagSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_tag_selection.
    return (ItemTagSelectionBinding)bind(component, view, R.layout.item_tag_selection);
  }
}

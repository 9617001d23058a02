/*
 * Gives callers a typed handle on the item_tag_create layout: one createTag TextView plus bindable
 * TagPlus item and TagViewModel slots. Subclasses implement the two setters, while the getters
 * only return the stored fields. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_tag_create. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import org.valnoria.gliv.model.data.TagPlus;
import org.valnoria.gliv.ux.note.tag.TagViewModel;

public abstract class ItemTagCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTag;

  @Bindable
  protected TagPlus mItem;

  @Bindable
  protected TagViewModel mViewModel;

  /**
   * createTag arrives already resolved from the layout, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemTagCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTag = createTag;
  }

  /**
   * A subclass must keep the value in mItem, because getItem simply returns that field.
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
  public static ItemTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ItemTagCreateBinding>inflateInternal(inflater, R.layout.item_tag_create, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the root view returned is not attached
    // anywhere.
    return ViewDataBinding.<ItemTagCreateBinding>inflateInternal(inflater, R.layout.item_tag_create, null, false, component);
  }

  @NonNull
  public static ItemTagCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_tag_create.
    return (ItemTagCreateBinding)bind(component, view, R.layout.item_tag_create);
  }
}

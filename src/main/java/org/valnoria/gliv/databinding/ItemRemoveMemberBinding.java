/*
 * Declares the abstract binding for the remove-member row, exposing its primary and secondary text
 * views and two image views, selected and urlImage. It holds a RemoveMemberItem and a
 * RemoveMemberViewModel whose setters a subclass supplies, and the getters return the stored
 * fields as they are. All inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * bind with the item_remove_member layout id. They fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.ux.circle.flex.RemoveMemberItem;
import org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel;

public abstract class ItemRemoveMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ImageView urlImage;

  /**
   * Read by getItem; changed only through the subclass's setItem.
   */
  @Bindable
  protected RemoveMemberItem mItem;

  @Bindable
  protected RemoveMemberViewModel mViewModel;

  /**
   * The four views are taken in the order primaryText, secondaryText, selected, urlImage; a
   * subclass that passes them in another order leaves the fields pointing at the wrong views.
   */
  protected ItemRemoveMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, ImageView selected, ImageView urlImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.selected = selected;
    this.urlImage = urlImage;
  }

  public RemoveMemberItem getItem() {
    return mItem;
  }

  public RemoveMemberViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable RemoveMemberItem item);

  public abstract void setViewModel(@Nullable RemoveMemberViewModel viewModel);

  public static ItemRemoveMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoveMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemoveMemberBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_remove_member, root, attachToRoot, component);
  }

  public static ItemRemoveMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoveMemberBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemRemoveMemberBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_remove_member, null, false, component);
  }

  public static ItemRemoveMemberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemoveMemberBinding bind(View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast narrows the library's ViewDataBinding
    // result.
    return (ItemRemoveMemberBinding)bind(component, view, org.valnoria.gliv.R.layout.item_remove_member);
  }
}

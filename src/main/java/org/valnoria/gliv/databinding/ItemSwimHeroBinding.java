/*
 * Declares the binding for item_swim_hero: one AspectImageView, a SwimItem and a SwimViewModel
 * slot, and static factories that inflate the layout or attach to an existing view from it. The
 * subclass overrides both setters to mark which slot changed and to schedule the rebind that shows
 * the item's image.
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
import org.valnoria.gliv.ui.widget.AspectImageView;
import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimViewModel;

public abstract class ItemSwimHeroBinding extends ViewDataBinding {
  @NonNull
  public final AspectImageView aspectImageView;

  /**
   * Read by the subclass both when rebinding and when the image is tapped; getItem only returns
   * this field.
   */
  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observed fields exist; the view arrives already
   * located.
   */
  protected ItemSwimHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectImageView aspectImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectImageView = aspectImageView;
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

  /**
   * Delegates with the default component; root provides layout parameters even when attachToRoot
   * is false.
   */
  @NonNull
  public static ItemSwimHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimHeroBinding>inflateInternal(inflater, R.layout.item_swim_hero, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  @Deprecated
  public static ItemSwimHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwimHeroBinding>inflateInternal(inflater, R.layout.item_swim_hero, null, false, component);
  }

  /**
   * The cast holds only for a view inflated from item_swim_hero.
   */
  public static ItemSwimHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimHeroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwimHeroBinding)bind(component, view, R.layout.item_swim_hero);
  }
}

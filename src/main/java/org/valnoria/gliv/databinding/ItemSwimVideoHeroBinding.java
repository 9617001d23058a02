/*
 * Abstract binding for the item_swim_video_hero layout that holds the bindable SwimItem and
 * SwimNativeViewModel and exposes the layout's AspectFrameLayout as imageView. The static inflate
 * and bind overloads either inflate item_swim_video_hero and return its binding, or look up the
 * binding on a view that already exists. The setters are left to a subclass, and the getters
 * return the last stored values.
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
import org.valnoria.gliv.ui.widget.AspectFrameLayout;
import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel;

public abstract class ItemSwimVideoHeroBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem; getItem may return null before an item is bound or after
   * null is set.
   */
  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimNativeViewModel mViewModel;

  /**
   * Final and assigned once by the constructor from the view passed in.
   */
  public final AspectFrameLayout imageView;

  protected ItemSwimVideoHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectFrameLayout imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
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
  public static ItemSwimVideoHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimVideoHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimVideoHeroBinding>inflateInternal(inflater, R.layout.item_swim_video_hero, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimVideoHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimVideoHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemSwimVideoHeroBinding>inflateInternal(inflater, R.layout.item_swim_video_hero, null, false, component);
  }

  public static ItemSwimVideoHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimVideoHeroBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for item_swim_video_hero on the given view and casts it to this type.
    return (ItemSwimVideoHeroBinding)bind(component, view, R.layout.item_swim_video_hero);
  }
}

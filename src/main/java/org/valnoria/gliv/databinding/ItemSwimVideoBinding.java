/*
 * Abstract binding for the item_swim_video layout that holds the bindable SwimItem and
 * SwimNativeViewModel and exposes the layout's AspectFrameLayout as imageView. The static inflate
 * and bind overloads create the concrete binding for that layout or attach one to an existing
 * view. A subclass implements the two setters and the view updates, and the getters return
 * whatever those setters last stored.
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

public abstract class ItemSwimVideoBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setItem; getItem returns it as last set, which may be null.
   */
  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimNativeViewModel mViewModel;

  /**
   * Final and assigned once by the constructor.
   */
  public final AspectFrameLayout imageView;

  protected ItemSwimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemSwimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters, and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimVideoBinding>inflateInternal(inflater, R.layout.item_swim_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root view gets no layout parameters from a container, and it is
    // not attached anywhere.
    return ViewDataBinding.<ItemSwimVideoBinding>inflateInternal(inflater, R.layout.item_swim_video, null, false, component);
  }

  public static ItemSwimVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_swim_video on the given view and casts the result to this
    // type.
    return (ItemSwimVideoBinding)bind(component, view, R.layout.item_swim_video);
  }
}

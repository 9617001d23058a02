/*
 * Binds the item_swim_track layout, exposing four views from it: two ImageViews, image and
 * imageOverlay, and two TextViews, subtitle and title. It also holds bindable SwimItem and
 * SwimNativeViewModel variables. The setters are abstract, so a subclass decides which views each
 * variable updates, while the getters only return the stored fields. inflate creates the tree from
 * R.layout.item_swim_track and bind wraps an existing view, with the short overloads handing
 * DataBindingUtil's default component to the long ones.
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

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.swim.SwimItem;
import org.valnoria.gliv.ux.discover.swim.SwimNativeViewModel;

public abstract class ItemSwimTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimNativeViewModel mViewModel;

  /**
   * The four views arrive already located in the inflated tree and are stored final, so they stay
   * fixed for this binding's life. _localFieldCount sizes ViewDataBinding's observable-field
   * listeners.
   */
  protected ItemSwimTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imageOverlay, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.subtitle = subtitle;
    this.title = title;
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
  public static ItemSwimTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimTrackBinding>inflateInternal(inflater, R.layout.item_swim_track, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemSwimTrackBinding>inflateInternal(inflater, R.layout.item_swim_track, null, false, component);
  }

  @NonNull
  public static ItemSwimTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery choose the matching class before the cast.
    return (ItemSwimTrackBinding)bind(component, view, R.layout.item_swim_track);
  }
}

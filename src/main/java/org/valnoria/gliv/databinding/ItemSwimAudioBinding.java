/*
 * Declares the binding surface for the item_swim_audio layout: five view references, a SwimItem
 * and a SwimNativeViewModel slot, and static factories that inflate that layout or attach to a
 * view already inflated from it. Callers obtain an instance through inflate or bind, then set the
 * item and view model. The subclass overrides both setters so that each assignment records which
 * value changed and schedules a rebind that writes the values into the views.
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

public abstract class ItemSwimAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected SwimItem mItem;

  @Bindable
  protected SwimNativeViewModel mViewModel;

  /**
   * Receives views the subclass has already located, in the order image, pause, play, subtitle,
   * title; _localFieldCount is the number of observed fields the base tracks.
   */
  protected ItemSwimAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView pause, ImageView play, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.pause = pause;
    this.play = play;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implementations must also mark the binding dirty; getItem only returns the stored field, null
   * before any set.
   */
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

  /**
   * Uses the library's default component; with attachToRoot false, root only supplies layout
   * parameters, which suits a list item.
   */
  @NonNull
  public static ItemSwimAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimAudioBinding>inflateInternal(inflater, R.layout.item_swim_audio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemSwimAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwimAudioBinding>inflateInternal(inflater, R.layout.item_swim_audio, null, false, component);
  }

  /**
   * The view must have been inflated from item_swim_audio; the binding the library returns for it
   * is cast to this type.
   */
  public static ItemSwimAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwimAudioBinding)bind(component, view, R.layout.item_swim_audio);
  }
}

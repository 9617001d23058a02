/*
 * Ties the item_uce_tag layout to a tag icon, a tag title and two bindable values, an item and a
 * note view model. Factories inflate the layout or wrap an existing view, filling in
 * DataBindingUtil's default component when none is given, and the concrete subclass turns the
 * abstract setters into view updates.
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
import org.valnoria.gliv.ux.note.entry.NoteViewModel;
import org.valnoria.gliv.ux.note.entry.UceItem;

public abstract class ItemUceTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagTitle;

  @Bindable
  protected UceItem mItem;

  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * The icon and title must arrive in this order, since the subclass passes them positionally from
   * its slot array.
   */
  protected ItemUceTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tagIcon, TextView tagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagIcon = tagIcon;
    this.tagTitle = tagTitle;
  }

  public abstract void setItem(@Nullable UceItem item);

  @Nullable
  public UceItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static ItemUceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUceTagBinding>inflateInternal(inflater, R.layout.item_uce_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUceTagBinding>inflateInternal(inflater, R.layout.item_uce_tag, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes it came from item_uce_tag.
   */
  public static ItemUceTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUceTagBinding)bind(component, view, R.layout.item_uce_tag);
  }
}

/*
 * Declares the binding type for the card layout of one today-list item, with static factories that
 * inflate or bind R.layout.item_today_item. It exposes five of the layout's views as public final
 * fields and holds three bindable inputs, the item, its view model and a date formatter, which
 * subclasses set and render. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the getters return whatever the last setter stored.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ux.today.TodayItem;
import org.valnoria.gliv.ux.today.TodayViewModel;

public abstract class ItemTodayItemBinding extends ViewDataBinding {
  @NonNull
  public static ItemTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<ItemTodayItemBinding>inflateInternal(inflater, R.layout.item_today_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemTodayItemBinding>inflateInternal(inflater, R.layout.item_today_item, null, false, component);
  }

  public static ItemTodayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the cast assumes the view came from item_today_item.
    return (ItemTodayItemBinding)bind(component, view, R.layout.item_today_item);
  }

  /**
   * The five view fields are final and assigned once in the constructor, and they cannot be null
   * after construction.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconCircle;

  @NonNull
  public final ImageView optionsMenu;

  @NonNull
  public final TextView titleText;

  /**
   * Item, view model and date formatter are rendered together: the formatter builds the
   * description, and the view model builds the day labels from the item's date.
   */
  @Bindable
  protected TodayItem mItem;

  @Bindable
  protected TodayViewModel mViewModel;

  @Bindable
  protected DateFormatUtil mDateUtil;

  /**
   * Views arrive in a fixed order (card, description, icon, options menu, title), which the
   * subclass must match when it passes views from its mapped array.
   */
  protected ItemTodayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardLayout, TextView descriptionText, ImageView iconCircle,
      ImageView optionsMenu, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.descriptionText = descriptionText;
    this.iconCircle = iconCircle;
    this.optionsMenu = optionsMenu;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable TodayItem item);

  @Nullable
  public TodayItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable TodayViewModel viewModel);

  @Nullable
  public TodayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDateUtil(@Nullable DateFormatUtil dateUtil);

  @Nullable
  public DateFormatUtil getDateUtil() {
    return mDateUtil;
  }
}

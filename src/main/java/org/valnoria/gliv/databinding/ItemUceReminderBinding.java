/*
 * Ties the item_uce_reminder layout to three views and to three bindable values: an item, a note
 * view model and a date formatter. Callers get an instance from inflate or bind, then supply
 * values through the abstract setters, which the concrete subclass turns into view updates. The
 * getters return the last value stored. The inflate and bind overloads that take no component fill
 * in DataBindingUtil's default component before delegating, so each route ends in the same library
 * call.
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
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;
import org.valnoria.gliv.ux.note.entry.UceItem;

public abstract class ItemUceReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView stepEndDate;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepTitle;

  @Bindable
  protected UceItem mItem;

  @Bindable
  protected NoteViewModel mViewModel;

  @Bindable
  protected DateFormatUtil mDateUtil;

  /**
   * Receives views the subclass has already located and passes the observed-field count up to the
   * library base, which sizes its listener slots from it; the view arguments must arrive in this
   * parameter order.
   */
  protected ItemUceReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stepEndDate, ImageView stepIcon, TextView stepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepEndDate = stepEndDate;
    this.stepIcon = stepIcon;
    this.stepTitle = stepTitle;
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

  public abstract void setDateUtil(@Nullable DateFormatUtil dateUtil);

  @Nullable
  public DateFormatUtil getDateUtil() {
    return mDateUtil;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ItemUceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUceReminderBinding>inflateInternal(inflater, R.layout.item_uce_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until one
   * is added.
   */
  @NonNull
  public static ItemUceReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUceReminderBinding>inflateInternal(inflater, R.layout.item_uce_reminder, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the cast assumes the view
   * came from item_uce_reminder.
   */
  public static ItemUceReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceReminderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUceReminderBinding)bind(component, view, R.layout.item_uce_reminder);
  }
}

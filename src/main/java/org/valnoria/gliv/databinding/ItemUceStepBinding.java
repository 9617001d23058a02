/*
 * Ties the item_uce_step layout to an icon view, two text views and two bindable values, an item
 * and a note view model. Instances come from the inflate and bind factories, and the concrete
 * subclass turns the abstract setters into view updates. Overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ItemUceStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepStartDate;

  @NonNull
  public final TextView stepTitle;

  @Bindable
  protected UceItem mItem;

  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * The three views must arrive in this parameter order (icon, start date, title), since the
   * subclass passes them positionally from its slot array.
   */
  protected ItemUceStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stepIcon, TextView stepStartDate, TextView stepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepIcon = stepIcon;
    this.stepStartDate = stepStartDate;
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

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned view itself.
   */
  @NonNull
  public static ItemUceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUceStepBinding>inflateInternal(inflater, R.layout.item_uce_step, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemUceStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUceStepBinding>inflateInternal(inflater, R.layout.item_uce_step, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes it came from item_uce_step.
   */
  public static ItemUceStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUceStepBinding)bind(component, view, R.layout.item_uce_step);
  }
}

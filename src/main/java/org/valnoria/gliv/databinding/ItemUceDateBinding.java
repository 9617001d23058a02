/*
 * Declares the binding for the item_uce_date layout. No views are exposed as fields; an item and a
 * view model are carried as bindable variables. The static inflate and bind methods create or
 * attach an instance for that layout resource. A concrete subclass must implement both setters.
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
import org.valnoria.gliv.ux.note.entry.NoteViewModel;
import org.valnoria.gliv.ux.note.entry.UceItem;

public abstract class ItemUceDateBinding extends ViewDataBinding {
  @Bindable
  protected UceItem mItem;

  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * No view references are taken here; the subclass keeps its single root text view privately.
   */
  protected ItemUceDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static ItemUceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and leaves the actual inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_uce_date into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemUceDateBinding>inflateInternal(inflater, R.layout.item_uce_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ItemUceDateBinding>inflateInternal(inflater, R.layout.item_uce_date, null, false, component);
  }

  public static ItemUceDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUceDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of the item_uce_date layout and narrows the returned base binding to
    // this type.
    return (ItemUceDateBinding)bind(component, view, R.layout.item_uce_date);
  }
}

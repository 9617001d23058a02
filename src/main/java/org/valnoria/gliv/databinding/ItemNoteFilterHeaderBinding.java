/*
 * Declares the binding for the filter section header layout: it keeps the item and viewModel
 * variables with their getters, leaves the setters to the implementing class, and supplies static
 * factories that inflate or bind R.layout.item_note_filter_header. Unlike the checkbox binding it
 * exposes no view fields; the implementation keeps the root view itself.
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
import org.valnoria.gliv.ux.note.filter.NoteFilterItem;
import org.valnoria.gliv.ux.note.filter.NoteFilterViewModel;

public abstract class ItemNoteFilterHeaderBinding extends ViewDataBinding {
  @Bindable
  protected NoteFilterItem mItem;

  @Bindable
  protected NoteFilterViewModel mViewModel;

  /**
   * Passes only the observable slot count to the base class, because no views are exposed here.
   */
  protected ItemNoteFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NoteFilterItem item);

  @Nullable
  public NoteFilterItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable NoteFilterViewModel viewModel);

  @Nullable
  public NoteFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNoteFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overloads below take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout, adds it to root when attachToRoot is true, and returns its
    // binding.
    return (ItemNoteFilterHeaderBinding)ViewDataBinding.<ItemNoteFilterHeaderBinding>inflateInternal(inflater, R.layout.item_note_filter_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoteFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the header is detached.
    return (ItemNoteFilterHeaderBinding)ViewDataBinding.<ItemNoteFilterHeaderBinding>inflateInternal(inflater, R.layout.item_note_filter_header, null, false, component);
  }

  public static ItemNoteFilterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoteFilterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from the header layout.
    return (ItemNoteFilterHeaderBinding)bind(component, view, R.layout.item_note_filter_header);
  }
}

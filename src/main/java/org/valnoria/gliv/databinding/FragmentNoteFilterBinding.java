/*
 * Exposes the list view of the fragment_note_filter layout and holds the NoteFilterViewModel that
 * a subclass binds into it. Callers create it through one of the static inflate or bind methods,
 * all tied to the same layout resource, then supply the model through setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.filter.NoteFilterViewModel;

public abstract class FragmentNoteFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getViewModel returns this field as it is, so it is null until a subclass's setViewModel writes
   * it.
   */
  @Bindable
  protected NoteFilterViewModel mViewModel;

  /**
   * The list is the only view handed up; the local field count tells the base class how many
   * observed fields to track.
   */
  protected FragmentNoteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable NoteFilterViewModel viewModel);

  @Nullable
  public NoteFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteFilterBinding>inflateInternal(inflater, R.layout.fragment_note_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteFilterBinding>inflateInternal(inflater, R.layout.fragment_note_filter, null, false, component);
  }

  public static FragmentNoteFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_note_filter.
    return (FragmentNoteFilterBinding)bind(component, view, R.layout.fragment_note_filter);
  }
}

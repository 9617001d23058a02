/*
 * Holds the views of the fragment_note layout as final fields, together with the NoteViewModel
 * that a subclass binds into them: a bottom bar with four tool icons, a separator and a list.
 * Instances come from the static inflate and bind methods, all resolving to the same layout
 * resource, and the model is then given through setViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;

public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView circleTool;

  @NonNull
  public final ImageView photoTool;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reminderTool;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView tagTool;

  /**
   * Read through getViewModel; stays null until a subclass's setViewModel writes it.
   */
  @Bindable
  protected NoteViewModel mViewModel;

  /**
   * View arguments arrive in parameter order from the subclass; the local field count sizes the
   * base class's table of observed fields.
   */
  protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ImageView circleTool, ImageView photoTool, RecyclerView recyclerView,
      ImageView reminderTool, View separator, ImageView tagTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.circleTool = circleTool;
    this.photoTool = photoTool;
    this.recyclerView = recyclerView;
    this.reminderTool = reminderTool;
    this.separator = separator;
    this.tagTool = tagTool;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_note.
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}

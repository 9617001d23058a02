/*
 * Abstract binding for the item_uce_title_text layout that exposes two EditText fields and holds a
 * NoteViewModel. Callers get an instance from one of the inflate or bind factories and then call
 * setViewModel, whose subclass implementation pushes view-model values into the views. The
 * non-deprecated factories only supply DataBindingUtil's default component and pass it to the
 * deprecated overloads that take an explicit component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.entry.NoteViewModel;

public abstract class ItemUceTitleTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged, so it is null until
   * a model has been set.
   */
  @Bindable
  protected NoteViewModel mViewModel;

  protected ItemUceTitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, EditText editTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.editTitle = editTitle;
  }

  public abstract void setViewModel(@Nullable NoteViewModel viewModel);

  @Nullable
  public NoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemUceTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; the inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUceTitleTextBinding>inflateInternal(inflater, R.layout.item_uce_title_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUceTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemUceTitleTextBinding>inflateInternal(inflater, R.layout.item_uce_title_text, null, false, component);
  }

  @NonNull
  public static ItemUceTitleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUceTitleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_uce_title_text.
    return (ItemUceTitleTextBinding)bind(component, view, R.layout.item_uce_title_text);
  }
}

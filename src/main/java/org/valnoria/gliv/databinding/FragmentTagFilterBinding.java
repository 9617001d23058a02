/*
 * Declares the binding base for the tag filter layout. It holds the RecyclerView and a bindable
 * TagFilterViewModel reference, and its static inflate and bind helpers create or attach a
 * concrete binding for R.layout.fragment_tag_filter. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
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
import org.valnoria.gliv.ux.note.list.TagFilterViewModel;

public abstract class FragmentTagFilterBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected TagFilterViewModel mViewModel;

  /**
   * The local field count tells the base how many observable slots the subclass will register.
   */
  protected FragmentTagFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Left abstract so the concrete binding decides which dirty bits and rebinds a new model causes.
   */
  public abstract void setViewModel(@Nullable TagFilterViewModel viewModel);

  @Nullable
  public TagFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tag_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTagFilterBinding>inflateInternal(inflater, R.layout.fragment_tag_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tag_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTagFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagFilterBinding>inflateInternal(inflater, R.layout.fragment_tag_filter, null, false, component);
  }

  public static FragmentTagFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTagFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_tag_filter; the layout id is
    // passed so that the matching binding class is chosen.
    return (FragmentTagFilterBinding)bind(component, view, R.layout.fragment_tag_filter);
  }
}

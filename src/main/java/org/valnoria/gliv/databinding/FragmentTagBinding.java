/*
 * Declares the typed binding for the tag-selection layout: four non-null view references (the
 * filter container, the list, the search input and a flexbox of selected tags) plus a bindable
 * TagViewModel. The static factories all end in the base class's inflateInternal or bind with
 * R.layout.fragment_tag. setViewModel is abstract, so the class those calls return must implement
 * it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.tag.TagViewModel;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public abstract class FragmentTagBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout listFilterEditTextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListFilterEditText searchEditText;

  @NonNull
  public final FlexboxLayout selectedTags;

  @Bindable
  protected TagViewModel mViewModel;

  /**
   * The view arguments and the local field count come from the implementing constructor, already
   * cast from its bindings array.
   */
  protected FragmentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout listFilterEditTextContainer, RecyclerView recyclerView,
      ListFilterEditText searchEditText, FlexboxLayout selectedTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.selectedTags = selectedTags;
  }

  public abstract void setViewModel(@Nullable TagViewModel viewModel);

  @Nullable
  public TagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed straight through, so with attachToRoot true the
    // inflated root is added to the parent.
    return ViewDataBinding.<FragmentTagBinding>inflateInternal(inflater, R.layout.fragment_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentTagBinding>inflateInternal(inflater, R.layout.fragment_tag, null, false, component);
  }

  @NonNull
  public static FragmentTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_tag layout for this cast to hold.
    return (FragmentTagBinding)bind(component, view, R.layout.fragment_tag);
  }
}

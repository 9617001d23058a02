/*
 * Holds the two views of the remove-member screen, a message shown when there is nothing to list
 * and the RecyclerView of members, with no bindable variables. Every static inflate and bind
 * overload resolves through ViewDataBinding with R.layout.fragment_remove_member. Callers fill the
 * list and toggle the message through the public fields directly.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;

public abstract class FragmentRemoveMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view references are set once here and never reassigned.
   */
  protected FragmentRemoveMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyStateMessage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateMessage = emptyStateMessage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches to root only when attachToRoot is true,
    // which then needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveMemberBinding>inflateInternal(inflater, R.layout.fragment_remove_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveMemberBinding>inflateInternal(inflater, R.layout.fragment_remove_member, null, false, component);
  }

  @NonNull
  public static FragmentRemoveMemberBinding bind(@NonNull View view) {
    // The view must be the root of a remove-member layout for the cast in the overload below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRemoveMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoveMemberBinding)bind(component, view, R.layout.fragment_remove_member);
  }
}

/*
 * Holds the TabLayout and ViewPager2 of the tabbed remove-member screen, with no bindable
 * variables. Every static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.fragment_remove_member_tabs. Linking the tabs to the pager's pages is left to the code
 * that uses these public fields.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.gliv.R;

public abstract class FragmentRemoveMemberTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores both views once; _localFieldCount passes to the base class unchanged.
   */
  protected FragmentRemoveMemberTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRemoveMemberTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the layout to root, so root must
    // then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveMemberTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveMemberTabsBinding>inflateInternal(inflater, R.layout.fragment_remove_member_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveMemberTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached until a caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveMemberTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveMemberTabsBinding>inflateInternal(inflater, R.layout.fragment_remove_member_tabs, null, false, component);
  }

  @NonNull
  public static FragmentRemoveMemberTabsBinding bind(@NonNull View view) {
    // The view must come from the tabbed remove-member layout for the cast in the overload below
    // to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRemoveMemberTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRemoveMemberTabsBinding)bind(component, view, R.layout.fragment_remove_member_tabs);
  }
}

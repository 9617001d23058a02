/*
 * Holds the views and the view-model slot for the fragment_update_pager layout: a Stepper and a
 * ViewPager2 as final fields, plus a bindable UpdateViewModel reference. The static inflate and
 * bind methods pass the layout id to the data-binding library, which builds a concrete subclass.
 * That subclass implements setViewModel and pushes model values into the views. Callers inflate or
 * bind first, then set the view model so that its observable values reach the views.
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
import androidx.viewpager2.widget.ViewPager2;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.Stepper;
import org.valnoria.gliv.ux.profile.update.UpdateViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentUpdatePagerBinding extends ViewDataBinding {
  @NonNull
  public final Stepper stepper;

  @NonNull
  public final ViewPager2 updatePager;

  /**
   * Written through setViewModel in the concrete subclass and returned as is by getViewModel; it
   * stays null until a model is set.
   */
  @Bindable
  protected UpdateViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the two
   * views come from the subclass's bindings array.
   */
  protected FragmentUpdatePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Stepper stepper, ViewPager2 updatePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
    this.updatePager = updatePager;
  }

  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates, so both this overload and the
   * single-argument one reach inflateInternal with R.layout.fragment_update_pager.
   */
  @NonNull
  public static FragmentUpdatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePagerBinding>inflateInternal(inflater, R.layout.fragment_update_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentUpdatePagerBinding>inflateInternal(inflater, R.layout.fragment_update_pager, null, false, component);
  }

  public static FragmentUpdatePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id; the cast relies on view being the root of a
    // fragment_update_pager layout.
    return (FragmentUpdatePagerBinding)bind(component, view, R.layout.fragment_update_pager);
  }
}

/*
 * Holds the ChipGroup of report reasons and a bindable ReportContentViewModel for the
 * report-content screen. Every static inflate and bind overload resolves through ViewDataBinding
 * with R.layout.fragment_report_content. The concrete subclass implements setViewModel and ties
 * the submit button's enabled state and click handling to that view model.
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

import com.google.android.material.chip.ChipGroup;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.circle.feed.ReportContentViewModel;

public abstract class FragmentReportContentBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup reasons;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until one is set.
   */
  @Bindable
  protected ReportContentViewModel mViewModel;

  /**
   * The reasons group is stored once; _localFieldCount tells the base class how many observables
   * the subclass tracks.
   */
  protected FragmentReportContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup reasons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasons = reasons;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind instead of updating views
   * at once.
   */
  public abstract void setViewModel(@Nullable ReportContentViewModel viewModel);

  @Nullable
  public ReportContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportContentBinding>inflateInternal(inflater, R.layout.fragment_report_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the hierarchy detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportContentBinding>inflateInternal(inflater, R.layout.fragment_report_content, null, false, component);
  }

  @NonNull
  public static FragmentReportContentBinding bind(@NonNull View view) {
    // Expects the root of a report-content layout; the cast in the overload below depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentReportContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportContentBinding)bind(component, view, R.layout.fragment_report_content);
  }
}

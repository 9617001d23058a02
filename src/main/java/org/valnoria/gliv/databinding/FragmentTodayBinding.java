/*
 * Declares the binding base for the today layout. It exposes the calendar container, calendar
 * view, selected-date text, floating action button and list as public fields, plus a bindable
 * TodayViewModel. The static inflate and bind helpers create or attach a binding for
 * R.layout.fragment_today, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.today.TodayViewModel;
import org.valnoria.mobile.ui.widget.calendar.ProgressCalendarView;

public abstract class FragmentTodayBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final ProgressCalendarView calendarView;

  @NonNull
  public final TextView dateSelected;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set through the abstract setViewModel and returned by getViewModel; it may be null.
   */
  @Bindable
  protected TodayViewModel mViewModel;

  /**
   * Stores the views the subclass pulled from its mapped array; the order of the parameters must
   * match the order in which the subclass passes them.
   */
  protected FragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout calendarLayout, ProgressCalendarView calendarView, TextView dateSelected,
      FloatingActionButton fab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dateSelected = dateSelected;
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass implementation also marks the model dirty and requests a rebind, so the views
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable TodayViewModel viewModel);

  @Nullable
  public TodayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_today, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_today, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, null, false, component);
  }

  public static FragmentTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_today rather than inflating a new one.
    return (FragmentTodayBinding)bind(component, view, R.layout.fragment_today);
  }
}

/*
 * Exposes the views of the fragment_progress layout as final fields: a button, a
 * ProgressCalendarView, a text view and a ProgressListView. It also holds the
 * ReminderStepViewModel that a subclass binds to them. Instances come from the static inflate or
 * bind methods, all of which use the fragment_progress layout resource, and the model is then
 * passed to setViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel;
import org.valnoria.mobile.ui.widget.calendar.ProgressCalendarView;
import org.valnoria.mobile.ui.widget.calendar.ProgressListView;

public abstract class FragmentProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button completeAll;

  @NonNull
  public final ProgressCalendarView dailyProgress;

  @NonNull
  public final TextView editDetails;

  @NonNull
  public final ProgressListView weekMonthProgress;

  /**
   * getViewModel reads this field directly; it is null until a subclass's setViewModel fills it.
   */
  @Bindable
  protected ReminderStepViewModel mViewModel;

  /**
   * Views arrive in parameter order; the local field count sizes the base class's table of
   * observed fields.
   */
  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button completeAll, ProgressCalendarView dailyProgress, TextView editDetails,
      ProgressListView weekMonthProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeAll = completeAll;
    this.dailyProgress = dailyProgress;
    this.editDetails = editDetails;
    this.weekMonthProgress = weekMonthProgress;
  }

  public abstract void setViewModel(@Nullable ReminderStepViewModel viewModel);

  @Nullable
  public ReminderStepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload taking an explicit component; the three-argument overload passes the default
    // component in here.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }

  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_progress.
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}

/*
 * Holds typed references to the views of the reminder step edit layout, plus the static entry
 * points that produce them. The inflate overloads load R.layout.fragment_reminder_step_edit
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Both paths end in the deprecated overload that takes the component as Object, and the
 * result is cast to this type. The constructor fills every final view field once, and the view
 * model is kept in mViewModel, which is read through getViewModel and written by an implementation
 * of setViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel;

public abstract class FragmentReminderStepEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout date2Label;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final TextInputEditText endsField;

  @NonNull
  public final TextInputLayout endsLabel;

  @NonNull
  public final TextInputEditText instancesField;

  @NonNull
  public final TextInputLayout instancesLabel;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView nextOccurrence;

  @NonNull
  public final TextInputEditText reminderTime;

  @NonNull
  public final TextInputEditText repeatField;

  @NonNull
  public final TextInputLayout repeatLabel;

  @NonNull
  public final TextInputEditText startDate;

  @NonNull
  public final TextInputLayout startLabel;

  @NonNull
  public final TextInputLayout timeLabel;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleInput;

  @Bindable
  protected ReminderStepViewModel mViewModel;

  protected FragmentReminderStepEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout date2Label, TextInputEditText endDate, TextInputEditText endsField,
      TextInputLayout endsLabel, TextInputEditText instancesField,
      TextInputLayout instancesLabel, LinearLayout linearLayout2, TextView nextOccurrence,
      TextInputEditText reminderTime, TextInputEditText repeatField, TextInputLayout repeatLabel,
      TextInputEditText startDate, TextInputLayout startLabel, TextInputLayout timeLabel,
      TextInputEditText titleEditText, TextInputLayout titleInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date2Label = date2Label;
    this.endDate = endDate;
    this.endsField = endsField;
    this.endsLabel = endsLabel;
    this.instancesField = instancesField;
    this.instancesLabel = instancesLabel;
    this.linearLayout2 = linearLayout2;
    this.nextOccurrence = nextOccurrence;
    this.reminderTime = reminderTime;
    this.repeatField = repeatField;
    this.repeatLabel = repeatLabel;
    this.startDate = startDate;
    this.startLabel = startLabel;
    this.timeLabel = timeLabel;
    this.titleEditText = titleEditText;
    this.titleInput = titleInput;
  }

  /**
   * Left abstract: storing the model and scheduling the view updates fall to the implementing
   * class.
   */
  public abstract void setViewModel(@Nullable ReminderStepViewModel viewModel);

  @Nullable
  public ReminderStepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReminderStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default component from DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReminderStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed on unchanged, so whether the new view is added to root
    // follows attachToRoot, as with LayoutInflater.
    return ViewDataBinding.<FragmentReminderStepEditBinding>inflateInternal(inflater, R.layout.fragment_reminder_step_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReminderStepEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReminderStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentReminderStepEditBinding>inflateInternal(inflater, R.layout.fragment_reminder_step_edit, null, false, component);
  }

  @NonNull
  public static FragmentReminderStepEditBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; the default component is supplied in the
    // same way as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReminderStepEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is then
    // cast to this type.
    return (FragmentReminderStepEditBinding)bind(component, view, R.layout.fragment_reminder_step_edit);
  }
}

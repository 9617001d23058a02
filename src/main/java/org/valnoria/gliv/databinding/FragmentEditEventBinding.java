/*
 * Binds the edit-event layout to an EditEventViewModel. It exposes the layout's image views,
 * scroll view, guidelines, links list, location texts and the title and purpose edit fields as
 * final references. Static inflate and bind overloads resolve the fragment_edit_event layout
 * through the ViewDataBinding base, using DataBindingUtil's default component unless one is passed
 * in. setViewModel is abstract, so a concrete subclass decides how a new view model reaches these
 * views.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.event.EditEventViewModel;

public abstract class FragmentEditEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final NestedScrollView activityScrollView;

  @NonNull
  public final ImageView circleImage;

  /**
   * Guidelines are exposed like the other views, so code can reach them, for example to move them,
   * without looking them up by id.
   */
  @NonNull
  public final Guideline circlesGuideline;

  @NonNull
  public final Guideline endDateGuideline;

  @NonNull
  public final RecyclerView linksRecyclerView;

  @NonNull
  public final TextView locationHint;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final EditText purposeEditText;

  @NonNull
  public final Guideline startDateGuideline;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final EditText titleEditText;

  /**
   * Written by the concrete setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected EditEventViewModel mViewModel;

  /**
   * Each of the thirteen views is stored once in declaration order; _localFieldCount tells the
   * base how many observables the subclass tracks.
   */
  protected FragmentEditEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImageView, NestedScrollView activityScrollView, ImageView circleImage,
      Guideline circlesGuideline, Guideline endDateGuideline, RecyclerView linksRecyclerView,
      TextView locationHint, TextView locationText, ImageView placeholderImage,
      EditText purposeEditText, Guideline startDateGuideline, ImageView startImage,
      EditText titleEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.activityScrollView = activityScrollView;
    this.circleImage = circleImage;
    this.circlesGuideline = circlesGuideline;
    this.endDateGuideline = endDateGuideline;
    this.linksRecyclerView = linksRecyclerView;
    this.locationHint = locationHint;
    this.locationText = locationText;
    this.placeholderImage = placeholderImage;
    this.purposeEditText = purposeEditText;
    this.startDateGuideline = startDateGuideline;
    this.startImage = startImage;
    this.titleEditText = titleEditText;
  }

  /**
   * A null view model is accepted, so views bound to it need a fallback when it is cleared.
   */
  public abstract void setViewModel(@Nullable EditEventViewModel viewModel);

  @Nullable
  public EditEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this class's layout id, leaving the choice of parent and attachment to the
    // caller.
    return ViewDataBinding.<FragmentEditEventBinding>inflateInternal(inflater, R.layout.fragment_edit_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and must be attached by the caller.
    return ViewDataBinding.<FragmentEditEventBinding>inflateInternal(inflater, R.layout.fragment_edit_event, null, false, component);
  }

  public static FragmentEditEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view, and the cast narrows the result to this
    // type.
    return (FragmentEditEventBinding)bind(component, view, R.layout.fragment_edit_event);
  }
}

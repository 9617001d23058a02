/*
 * Holds the views of the fragment_view_event layout, seventeen final fields in all, plus a
 * bindable ViewEventViewModel reference. The static inflate and bind methods pass the layout id to
 * the data-binding library, which constructs a concrete subclass and supplies each view to the
 * constructor. That subclass implements setViewModel. Callers inflate or bind, then set the view
 * model, and may also read the view fields directly.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.AspectImageView;
import org.valnoria.gliv.ui.widget.RsvpResponseWidget;
import org.valnoria.gliv.ux.event.ViewEventViewModel;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

@SuppressWarnings("unchecked")
public abstract class FragmentViewEventBinding extends ViewDataBinding {
  @NonNull
  public final AspectImageView activityImageView;

  @NonNull
  public final NestedScrollView activityScrollView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout circlesSection;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RecyclerView invitedChildrenRecyclerView;

  @NonNull
  public final LinearLayout invitedChildrenSection;

  @NonNull
  public final SectionHeader invitedLabel;

  @NonNull
  public final SectionHeader linksLabel;

  @NonNull
  public final RecyclerView linksRecyclerView;

  @NonNull
  public final LinearLayout linksSection;

  @NonNull
  public final TextView location;

  @NonNull
  public final SectionHeader notificationLabel;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final RsvpResponseWidget rsvpRadioGroup;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected ViewEventViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, so a caller passing them positionally
   * must keep that order. _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected FragmentViewEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectImageView activityImageView, NestedScrollView activityScrollView, TextView address,
      LinearLayout circlesSection, TextView endDate, RecyclerView invitedChildrenRecyclerView,
      LinearLayout invitedChildrenSection, SectionHeader invitedLabel, SectionHeader linksLabel,
      RecyclerView linksRecyclerView, LinearLayout linksSection, TextView location,
      SectionHeader notificationLabel, TextView purpose, RsvpResponseWidget rsvpRadioGroup,
      TextView startDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImageView = activityImageView;
    this.activityScrollView = activityScrollView;
    this.address = address;
    this.circlesSection = circlesSection;
    this.endDate = endDate;
    this.invitedChildrenRecyclerView = invitedChildrenRecyclerView;
    this.invitedChildrenSection = invitedChildrenSection;
    this.invitedLabel = invitedLabel;
    this.linksLabel = linksLabel;
    this.linksRecyclerView = linksRecyclerView;
    this.linksSection = linksSection;
    this.location = location;
    this.notificationLabel = notificationLabel;
    this.purpose = purpose;
    this.rsvpRadioGroup = rsvpRadioGroup;
    this.startDate = startDate;
    this.title = title;
  }

  /**
   * Declared here and implemented by the concrete subclass that inflate or bind returns.
   */
  public abstract void setViewModel(@Nullable ViewEventViewModel viewModel);

  @Nullable
  public ViewEventViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static FragmentViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to produce the matching binding, and attaches the root to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentViewEventBinding>inflateInternal(inflater, R.layout.fragment_view_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root is not in a hierarchy and no parent's layout
    // parameters apply.
    return ViewDataBinding.<FragmentViewEventBinding>inflateInternal(inflater, R.layout.fragment_view_event, null, false, component);
  }

  public static FragmentViewEventBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewEventBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_view_event layout for the cast to succeed.
    return (FragmentViewEventBinding)bind(component, view, R.layout.fragment_view_event);
  }
}

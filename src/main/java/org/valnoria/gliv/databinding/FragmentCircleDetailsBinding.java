/*
 * Base binding for the circle details layout. It exposes the layout's text, switch, input and
 * header views as final fields and carries two bindable values: a CirclePlus item and a
 * CircleViewModel. Static helpers inflate or bind fragment_circle_details. The getters return the
 * protected fields, which the abstract setters are left to fill, so both read null until something
 * sets them.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.CirclePlus;
import org.valnoria.gliv.ui.widget.CircleView;
import org.valnoria.gliv.ux.circle.detail.CircleViewModel;
import org.valnoria.mobile.ui.widget.list.SectionHeader;

public abstract class FragmentCircleDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a view the subclass supplies, and is
   * marked non-null for callers.
   */
  @NonNull
  public final TextView adminMessage;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView codeOfConduct;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionLabel;

  @NonNull
  public final TextView emailNotificationLabel;

  @NonNull
  public final TextView membersAndAdmins;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Switch notificationEmail;

  @NonNull
  public final Switch notificationText;

  @NonNull
  public final Switch notificationToggle;

  @NonNull
  public final SectionHeader notifyMeHeader;

  @NonNull
  public final TextView textNotificationLabel;

  @Bindable
  protected CirclePlus mItem;

  /**
   * Same arrangement as mItem, paired with setViewModel and getViewModel.
   */
  @Bindable
  protected CircleViewModel mViewModel;

  /**
   * The view parameters come in alphabetical order of field name, and each is copied to its field.
   * Many share the TextView or Switch type, so swapping two arguments would compile and silently
   * mis-assign views. _localFieldCount goes to ViewDataBinding to size its observer slots.
   */
  protected FragmentCircleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adminMessage, CircleView circleView, TextView codeOfConduct,
      TextInputEditText description, TextInputLayout descriptionLabel,
      TextView emailNotificationLabel, TextView membersAndAdmins, TextView name, TextView nameLabel,
      Switch notificationEmail, Switch notificationText, Switch notificationToggle,
      SectionHeader notifyMeHeader, TextView textNotificationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminMessage = adminMessage;
    this.circleView = circleView;
    this.codeOfConduct = codeOfConduct;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.emailNotificationLabel = emailNotificationLabel;
    this.membersAndAdmins = membersAndAdmins;
    this.name = name;
    this.nameLabel = nameLabel;
    this.notificationEmail = notificationEmail;
    this.notificationText = notificationText;
    this.notificationToggle = notificationToggle;
    this.notifyMeHeader = notifyMeHeader;
    this.textNotificationLabel = textNotificationLabel;
  }

  public abstract void setItem(@Nullable CirclePlus item);

  @Nullable
  public CirclePlus getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable CircleViewModel viewModel);

  @Nullable
  public CircleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; with attachToRoot true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes an explicit component; every inflate path ends in
    // inflateInternal with fragment_circle_details.
    return ViewDataBinding.<FragmentCircleDetailsBinding>inflateInternal(inflater, R.layout.fragment_circle_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleDetailsBinding>inflateInternal(inflater, R.layout.fragment_circle_details, null, false, component);
  }

  public static FragmentCircleDetailsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the cast in the other overload expects a
    // view inflated from fragment_circle_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleDetailsBinding)bind(component, view, R.layout.fragment_circle_details);
  }
}

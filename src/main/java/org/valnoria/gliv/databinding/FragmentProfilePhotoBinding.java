/*
 * Holds the views and view model for the profile photo screen: an agreement check box, a layout
 * shown when the photo has changed, a guidelines link, and two zoomable PhotoView widgets. Every
 * static inflate and bind overload ends in ViewDataBinding, keyed by
 * R.layout.fragment_profile_photo, so each returns the concrete subclass that layout maps to. That
 * subclass implements setViewModel and turns view model changes into visibility updates on the
 * views.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.profile.ProfilePhotoViewModel;

public abstract class FragmentProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout changedLayout;

  @NonNull
  public final TextView guidelinesLink;

  @NonNull
  public final PhotoView photoImage;

  @NonNull
  public final PhotoView photoImageChanged;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected ProfilePhotoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for, and it passes through untouched; the view references are stored once and never
   * reassigned.
   */
  protected FragmentProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreementCheckBox, LinearLayout changedLayout, TextView guidelinesLink,
      PhotoView photoImage, PhotoView photoImageChanged) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.changedLayout = changedLayout;
    this.guidelinesLink = guidelinesLink;
    this.photoImage = photoImage;
    this.photoImageChanged = photoImageChanged;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and schedule a rebind rather than
   * updating views immediately.
   */
  public abstract void setViewModel(@Nullable ProfilePhotoViewModel viewModel);

  @Nullable
  public ProfilePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; a null root with attachToRoot false gives a
    // detached view hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and root must then be
    // non-null.
    return ViewDataBinding.<FragmentProfilePhotoBinding>inflateInternal(inflater, R.layout.fragment_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePhotoBinding>inflateInternal(inflater, R.layout.fragment_profile_photo, null, false, component);
  }

  @NonNull
  public static FragmentProfilePhotoBinding bind(@NonNull View view) {
    // Expects a view inflated from the profile photo layout; the cast in the overload below relies
    // on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfilePhotoBinding)bind(component, view, R.layout.fragment_profile_photo);
  }
}

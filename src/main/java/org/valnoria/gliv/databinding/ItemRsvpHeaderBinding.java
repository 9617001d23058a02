/*
 * Declares the typed binding for an RSVP section header. It holds no view references of its own,
 * only the bindable item and view model with their getters. Its static factories inflate or bind
 * R.layout.item_rsvp_header. The overloads without a component argument delegate with
 * DataBindingUtil's default component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.event.rsvp.RsvpItem;
import org.valnoria.gliv.ux.event.rsvp.RsvpViewModel;

public abstract class ItemRsvpHeaderBinding extends androidx.databinding.ViewDataBinding {
  // variables
    @Bindable
    protected RsvpItem mItem;
    @Bindable
    protected RsvpViewModel mViewModel;

  /**
   * The only parameter beyond the base ones is the observable-field count, and the implementing
   * class passes 0.
   */
  protected ItemRsvpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations record the change as a dirty bit and request a rebind.
   */
  public abstract void setItem(@Nullable RsvpItem Item);
  @Nullable
  public RsvpItem getItem() {
    return mItem;
  }
  public abstract void setViewModel(@Nullable RsvpViewModel viewModel);
  @Nullable
  public RsvpViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ItemRsvpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRsvpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false the root is used only for layout parameters.
    return (ItemRsvpHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_rsvp_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemRsvpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRsvpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attachment, so the inflated header carries no parent layout parameters.
    return (ItemRsvpHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_rsvp_header, null, false, bindingComponent);
  }
  @NonNull
  public static ItemRsvpHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRsvpHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from R.layout.item_rsvp_header, cast to this
    // type.
    return (ItemRsvpHeaderBinding)bind(bindingComponent, view, R.layout.item_rsvp_header);
  }
}

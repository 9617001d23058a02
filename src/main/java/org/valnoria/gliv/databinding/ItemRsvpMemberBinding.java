/*
 * Declares the typed binding for an RSVP member row. It exposes an avatar ImageView, a name
 * TextView and a status ImageView, along with the bindable item and view model and their getters.
 * Its static factories inflate or bind R.layout.item_rsvp_member. The overloads without a
 * component argument delegate with DataBindingUtil's default component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.event.rsvp.RsvpItem;
import org.valnoria.gliv.ux.event.rsvp.RsvpViewModel;

public abstract class ItemRsvpMemberBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView rsvpStatusImage;
  // variables
    @Bindable
    protected RsvpItem mItem;
    @Bindable
    protected RsvpViewModel mViewModel;

  /**
   * The three view references are fixed at construction from the subclass's mapped bindings array.
   */
  protected ItemRsvpMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
, @NonNull ImageView imageView
, @NonNull TextView name
, @NonNull ImageView rsvpStatusImage
) {
    super(_bindingComponent, _root, _localFieldCount);
this.imageView = imageView;
this.name = name;
this.rsvpStatusImage = rsvpStatusImage;
  }
  /**
   * Implementations store the item and schedule an update of the name and status image.
   */
  public abstract void setItem(@Nullable RsvpItem Item);
  @Nullable
  public RsvpItem getItem() {
    return mItem;
  }
  /**
   * Declared for both variables even though the member row's implementation reads only the item
   * when binding.
   */
  public abstract void setViewModel(@Nullable RsvpViewModel viewModel);
  @Nullable
  public RsvpViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ItemRsvpMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRsvpMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return (ItemRsvpMemberBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_rsvp_member, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemRsvpMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRsvpMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached, with no parent layout parameters.
    return (ItemRsvpMemberBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_rsvp_member, null, false, bindingComponent);
  }
  @NonNull
  public static ItemRsvpMemberBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRsvpMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from R.layout.item_rsvp_member, cast to this
    // type.
    return (ItemRsvpMemberBinding)bind(bindingComponent, view, R.layout.item_rsvp_member);
  }
}

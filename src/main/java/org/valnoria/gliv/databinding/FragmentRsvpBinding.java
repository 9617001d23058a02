/*
 * Holds the views and view model for the RSVP screen: a RecyclerView and an RsvpResponseWidget,
 * plus a bindable RsvpViewModel. Every static inflate and bind overload resolves through
 * ViewDataBinding with R.layout.fragment_rsvp and returns the concrete subclass for that layout.
 * That subclass implements setViewModel and any rebinding from the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.RsvpResponseWidget;
import org.valnoria.gliv.ux.event.rsvp.RsvpViewModel;

public abstract class FragmentRsvpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RsvpResponseWidget rsvpResponse;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it unchanged and it is null
   * before that.
   */
  @Bindable
  protected RsvpViewModel mViewModel;

  /**
   * The two views are stored once; _localFieldCount passes to the base class as the number of
   * observables the subclass tracks.
   */
  protected FragmentRsvpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RsvpResponseWidget rsvpResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rsvpResponse = rsvpResponse;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RsvpViewModel viewModel);

  @Nullable
  public RsvpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the layout to root, which must
    // then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRsvpBinding>inflateInternal(inflater, R.layout.fragment_rsvp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRsvpBinding>inflateInternal(inflater, R.layout.fragment_rsvp, null, false, component);
  }

  @NonNull
  public static FragmentRsvpBinding bind(@NonNull View view) {
    // Expects the root of an RSVP layout so the cast in the overload below succeeds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRsvpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRsvpBinding)bind(component, view, R.layout.fragment_rsvp);
  }
}

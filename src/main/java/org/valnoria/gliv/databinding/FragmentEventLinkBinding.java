/*
 * Binds the event-link layout, with its two edit fields for the link name and destination, to an
 * EventLinkViewModel kept in a bindable field. The inflate and bind overloads resolve
 * fragment_event_link through the ViewDataBinding base, using DataBindingUtil's default component
 * unless one is given. A concrete subclass implements setViewModel to push the model's values into
 * the fields.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.event.EventLinkViewModel;

public abstract class FragmentEventLinkBinding extends ViewDataBinding {
  @NonNull
  public final EditText destination;

  @NonNull
  public final EditText linkName;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected EventLinkViewModel mViewModel;

  /**
   * Both edit fields are stored once; the count of tracked observables comes from the subclass.
   */
  protected FragmentEventLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText destination, EditText linkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destination = destination;
    this.linkName = linkName;
  }

  public abstract void setViewModel(@Nullable EventLinkViewModel viewModel);

  @Nullable
  public EventLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged with this layout's id.
    return ViewDataBinding.<FragmentEventLinkBinding>inflateInternal(inflater, R.layout.fragment_event_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned without a parent, so the caller must attach it.
    return ViewDataBinding.<FragmentEventLinkBinding>inflateInternal(inflater, R.layout.fragment_event_link, null, false, component);
  }

  public static FragmentEventLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for view, and the result is cast to this
    // type.
    return (FragmentEventLinkBinding)bind(component, view, R.layout.fragment_event_link);
  }
}

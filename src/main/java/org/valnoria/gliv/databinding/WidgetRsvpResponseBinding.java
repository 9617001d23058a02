/*
 * Binds the widget_rsvp_response layout, whose only referenced child is a single Button, through
 * the data binding runtime. The public inflate and bind methods without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one, and
 * those pass R.layout.widget_rsvp_response to ViewDataBinding.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

/**
 * Being abstract, this class is never instantiated directly; the runtime returns a concrete
 * subclass.
 */
@SuppressWarnings("unchecked")
public abstract class WidgetRsvpResponseBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * The superclass receives the component, root and local field count first; the button reference
   * is then fixed for the life of the binding.
   */
  protected WidgetRsvpResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static WidgetRsvpResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRsvpResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetRsvpResponseBinding>inflateInternal(inflater, R.layout.widget_rsvp_response, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRsvpResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRsvpResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root has no parent until the caller adds
    // it.
    return ViewDataBinding.<WidgetRsvpResponseBinding>inflateInternal(inflater, R.layout.widget_rsvp_response, null, false, component);
  }

  public static WidgetRsvpResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRsvpResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result, which is only a matching binding when the view was inflated from
    // R.layout.widget_rsvp_response.
    return (WidgetRsvpResponseBinding)bind(component, view, R.layout.widget_rsvp_response);
  }
}

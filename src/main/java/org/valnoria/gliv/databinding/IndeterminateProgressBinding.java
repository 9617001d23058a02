/*
 * Holds the three views of the indeterminate_progress layout: a ProgressBar, a message TextView
 * and the LinearLayout around them. The binding has no variable, so after inflate or bind the
 * caller changes the views directly. The static methods pass the layout id to the data-binding
 * library, which builds the concrete subclass.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

@SuppressWarnings("unchecked")
public abstract class IndeterminateProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * progressLayout comes last although it is the root view, because the parameters follow the
   * alphabetical order of the field names, not the layout order.
   */
  protected IndeterminateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar indeterminateBar, TextView message, LinearLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indeterminateBar = indeterminateBar;
    this.message = message;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static IndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; both inflate overloads without a component reach
    // inflateInternal with R.layout.indeterminate_progress.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndeterminateProgressBinding>inflateInternal(inflater, R.layout.indeterminate_progress, root, attachToRoot, component);
  }

  @NonNull
  public static IndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is not in any hierarchy until
    // the caller adds it.
    return ViewDataBinding.<IndeterminateProgressBinding>inflateInternal(inflater, R.layout.indeterminate_progress, null, false, component);
  }

  public static IndeterminateProgressBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndeterminateProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an indeterminate_progress layout.
    return (IndeterminateProgressBinding)bind(component, view, R.layout.indeterminate_progress);
  }
}

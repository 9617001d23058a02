/*
 * Declares the views and the view model slot for the circles opt-in layout: two check boxes and a
 * read-code link. It also provides the static entry points that turn that layout into a binding.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_circles_opt_in, and each
 * bind overload casts the result of binding an existing view to that layout. The concrete subclass
 * supplies setViewModel and all of the wiring between views and model.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel;

public abstract class FragmentCirclesOptInBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox codeCheckBox;

  @NonNull
  public final CheckBox optInCheckBox;

  @NonNull
  public final TextView readCodeLink;

  /**
   * Written only through setViewModel in the subclass. It is read by getViewModel and by the check
   * and click callbacks, and each of those callbacks tolerates null.
   */
  @Bindable
  protected CirclesSetupViewModel mViewModel;

  protected FragmentCirclesOptInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox codeCheckBox, CheckBox optInCheckBox, TextView readCodeLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeCheckBox = codeCheckBox;
    this.optInCheckBox = optInCheckBox;
    this.readCodeLink = readCodeLink;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, because the check
   * boxes read the model only during a binding pass.
   */
  public abstract void setViewModel(@Nullable CirclesSetupViewModel viewModel);

  @Nullable
  public CirclesSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCirclesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers without one take the same path as the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCirclesOptInBinding>inflateInternal(inflater, R.layout.fragment_circles_opt_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCirclesOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclesOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stays detached, so the caller adds
    // it to a container itself.
    return ViewDataBinding.<FragmentCirclesOptInBinding>inflateInternal(inflater, R.layout.fragment_circles_opt_in, null, false, component);
  }

  @NonNull
  public static FragmentCirclesOptInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCirclesOptInBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through the layout id, which is why the cast yields this
    // layout's binding type.
    return (FragmentCirclesOptInBinding)bind(component, view, R.layout.fragment_circles_opt_in);
  }
}

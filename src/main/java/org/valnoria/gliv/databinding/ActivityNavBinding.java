/*
 * Declares typed fields for the activity_nav layout's bottom navigation bar, coordinator layout,
 * fragment container and toolbar, plus the static inflate and bind entry points for that layout.
 * Subclasses pass the already resolved views to the protected constructor; the static methods use
 * either DataBindingUtil's default component or an explicit one, and all of them go through the
 * base class with R.layout.activity_nav.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.nav.NavigationBar;

public abstract class ActivityNavBinding extends ViewDataBinding {
  public final NavigationBar bottomNavigation;

  public final CoordinatorLayout coordinatorLayout;

  public final FragmentContainerView navHostFragment;

  public final Toolbar toolbar;

  /**
   * The bookkeeping values go to the base class first, then the four views are stored in final
   * fields, so they cannot change after construction.
   */
  protected ActivityNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar bottomNavigation, CoordinatorLayout coordinatorLayout,
      FragmentContainerView navHostFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  public static ActivityNavBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Here attachment follows the attachToRoot argument, unlike the two-argument form, which never
    // attaches.
    return ViewDataBinding.<ActivityNavBinding>inflateInternal(inflater, R.layout.activity_nav, root, attachToRoot, component);
  }

  public static ActivityNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityNavBinding>inflateInternal(inflater, R.layout.activity_nav, null, false, component);
  }

  public static ActivityNavBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavBinding bind(View view, Object component) {
    return (ActivityNavBinding)bind(component, view, R.layout.activity_nav);
  }
}

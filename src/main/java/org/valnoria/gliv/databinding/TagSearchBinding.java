/*
 * Declares the typed binding for the tag_search layout, with a TagItem and a
 * FeedPreferenceViewModel as bindable variables whose setters are left to a concrete subclass.
 * Static inflate overloads go through ViewDataBinding.inflateInternal with R.layout.tag_search,
 * and bind overloads go through the inherited static bind. The ones without a component argument
 * pass DataBindingUtil's default component.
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

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.TagItem;
import org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel;

public abstract class TagSearchBinding extends ViewDataBinding {
  /**
   * Tag shown by the layout; the subclass's setItem stores it, marks it dirty and schedules a
   * rebind.
   */
  @Bindable
  protected TagItem mItem;

  /**
   * Target of the tag click in the subclass; set it through setViewModel so property listeners are
   * notified.
   */
  @Bindable
  protected FeedPreferenceViewModel mViewModel;

  protected TagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TagItem item);

  @Nullable
  public TagItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FeedPreferenceViewModel viewModel);

  @Nullable
  public FeedPreferenceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root only provides layout parameters unless attachToRoot is true, in which case the inflated
   * view is also added to it.
   */
  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tag_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters on the root element are dropped until the view
   * is placed in a container.
   */
  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tag_search, null, false, component);
  }

  /**
   * Binds a view already inflated from tag_search; the overload below casts the binding found for
   * that layout to this type.
   */
  public static TagSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TagSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagSearchBinding)bind(component, view, R.layout.tag_search);
  }
}

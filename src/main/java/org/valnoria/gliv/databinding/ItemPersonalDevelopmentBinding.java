/*
 * Declares the abstract binding for the personal development card layout, exposing the
 * PersonalDevelopmentQuad view and holding a Content item, a DiscoverViewModel and a showMediaIcon
 * flag. The three setters are left to a subclass, which decides what each one triggers; the
 * getters only return the stored fields. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with the item_personal_development layout id. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import org.valnoria.gliv.model.data.Content;
import org.valnoria.gliv.ui.widget.PersonalDevelopmentQuad;
import org.valnoria.gliv.ux.discover.feed.DiscoverViewModel;

public abstract class ItemPersonalDevelopmentBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument, so it refers to the same view for the binding's
   * lifetime.
   */
  @NonNull
  public final PersonalDevelopmentQuad imageView;

  @Bindable
  protected Content mItem;

  @Bindable
  protected DiscoverViewModel mViewModel;

  /**
   * A boxed Boolean, so besides true and false it can hold null.
   */
  @Bindable
  protected Boolean mShowMediaIcon;

  protected ItemPersonalDevelopmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PersonalDevelopmentQuad imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public Content getItem() {
    return mItem;
  }

  public DiscoverViewModel getViewModel() {
    return mViewModel;
  }

  public Boolean getShowMediaIcon() {
    return mShowMediaIcon;
  }

  public abstract void setItem(@Nullable Content item);

  public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);

  public abstract void setShowMediaIcon(@Nullable Boolean showMediaIcon);

  public static ItemPersonalDevelopmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalDevelopmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemPersonalDevelopmentBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_personal_development, root, attachToRoot, component);
  }

  public static ItemPersonalDevelopmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalDevelopmentBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemPersonalDevelopmentBinding>inflateInternal(inflater, org.valnoria.gliv.R.layout.item_personal_development, null, false, component);
  }

  public static ItemPersonalDevelopmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalDevelopmentBinding bind(View view, @Nullable Object component) {
    // Works on a view that is already inflated instead of creating one.
    return (ItemPersonalDevelopmentBinding)bind(component, view, org.valnoria.gliv.R.layout.item_personal_development);
  }
}

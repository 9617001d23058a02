package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.Content;
import org.valnoria.gliv.ui.widget.AspectImageView;
import org.valnoria.gliv.ux.discover.feed.DiscoverViewModel;

/**
 * Binding for the item_card layout: a title and an AspectImageView, fed by a Content, a
 * DiscoverViewModel and a media-icon flag.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final AspectImageView imageView;

  @Bindable
  protected Content mItem;

  @Bindable
  protected DiscoverViewModel mViewModel;

  /**
   * Boxed Boolean, so the flag can be unset (null) as well as true or false.
   */
  @Bindable
  protected Boolean mShowMediaIcon;

  /**
   * Only two views are passed up; the other bound values have no public view field here.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleTitle, AspectImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable Content Item);

  @Nullable
  public Content getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable DiscoverViewModel ViewModel);

  @Nullable
  public DiscoverViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations mark the flag dirty and request a rebind; assigning the field alone does not
   * refresh the views.
   */
  public abstract void setShowMediaIcon(@Nullable Boolean ShowMediaIcon);

  @Nullable
  public Boolean getShowMediaIcon() {
    return mShowMediaIcon;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; the overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler errors in projects that don't
   * have data binding enabled. If you want to pass your own DataBindingComponent to a binding with
   * this method, then the formal parameter type must be changed from Object to your binding
   * component type.
   */
  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to item_card; inflating any other layout fails the cast.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler errors in projects that don't
   * have data binding enabled. If you want to pass your own DataBindingComponent to a binding with
   * this method, then the formal parameter type must be changed from Object to your binding
   * component type.
   */
  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout params of the root are not resolved against a container.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler errors in projects that don't
   * have data binding enabled. If you want to pass your own DataBindingComponent to a binding with
   * this method, then the formal parameter type must be changed from Object to your binding
   * component type.
   */
  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_card.
    return (ItemCardBinding)bind(component, view, R.layout.item_card);
  }
}

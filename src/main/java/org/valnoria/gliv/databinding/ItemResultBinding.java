/*
 * Gives callers a typed handle on the item_result layout: a title TextView, an ImageView and two
 * bindable slots, a Content item and a SearchViewModel. Instances come only from the static
 * inflate and bind factories, which all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_result. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The getters only return the stored fields, so a value
 * reaches the views only after a subclass setter schedules a rebind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.Content;
import org.valnoria.gliv.ux.discover.feed.SearchViewModel;

public abstract class ItemResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Content mItem;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount is passed straight on
   * to ViewDataBinding.
   */
  protected ItemResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleTitle, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.imageView = imageView;
  }

  /**
   * Implementations must store the value in mItem and schedule a rebind, because getItem only
   * reads that field back.
   */
  public abstract void setItem(@Nullable Content item);

  @Nullable
  public Content getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root may still be given and the new view is not added to it.
   */
  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResultBinding>inflateInternal(inflater, R.layout.item_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ItemResultBinding>inflateInternal(inflater, R.layout.item_result, null, false, component);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_result.
    return (ItemResultBinding)bind(component, view, R.layout.item_result);
  }
}

/*
 * Declares the data-bound card summary layout, which is a title text view and an image view driven
 * by a Content item and a CardSummaryViewModel. Subclasses implement the setters. The getters
 * return whatever was last stored, and that may be null. Every inflate and bind overload funnels
 * into the library's inflateInternal or bind with the item_card_summary layout. Where a caller
 * passes no component, the default binding component is used.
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
import org.valnoria.gliv.ux.discover.feed.CardSummaryViewModel;

public abstract class ItemCardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Content mItem;

  @Bindable
  protected CardSummaryViewModel mViewModel;

  /**
   * The view arguments come from the subclass, which finds them in the inflated layout before
   * calling this.
   */
  protected ItemCardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleTitle, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable Content item);

  @Nullable
  public Content getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable CardSummaryViewModel viewModel);

  @Nullable
  public CardSummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is created for the item_card_summary layout. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCardSummaryBinding>inflateInternal(inflater, R.layout.item_card_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ItemCardSummaryBinding>inflateInternal(inflater, R.layout.item_card_summary, null, false, component);
  }

  @NonNull
  public static ItemCardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_card_summary.
    return (ItemCardSummaryBinding)bind(component, view, R.layout.item_card_summary);
  }
}

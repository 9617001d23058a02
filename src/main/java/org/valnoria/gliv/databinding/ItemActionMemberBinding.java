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
import org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel;
import org.valnoria.gliv.ux.circle.feed.PostItem;

/**
 * Binding for the item_action_member layout: a name and a reason text with an image, fed by a
 * PostItem and a PostDetailsViewModel.
 */
public abstract class ItemActionMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ImageView urlImage;

  @Bindable
  protected PostItem mItem;

  @Bindable
  protected PostDetailsViewModel mViewModel;

  /**
   * The three views come from the generated subclass in the order name, reason, urlImage; swapping
   * the arguments would bind text to the wrong view.
   */
  protected ItemActionMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView reason, ImageView urlImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.reason = reason;
    this.urlImage = urlImage;
  }

  /**
   * Implementations mark the item dirty and request a rebind, so setting the field directly skips
   * the refresh.
   */
  public abstract void setItem(@Nullable PostItem Item);

  @Nullable
  public PostItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable PostDetailsViewModel ViewModel);

  @Nullable
  public PostDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemActionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the overload below lets a caller pass its own.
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
  public static ItemActionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to item_action_member; inflating any other layout fails the
    // cast.
    return ViewDataBinding.<ItemActionMemberBinding>inflateInternal(inflater, R.layout.item_action_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionMemberBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemActionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout params of the root are not resolved against a container.
    return ViewDataBinding.<ItemActionMemberBinding>inflateInternal(inflater, R.layout.item_action_member, null, false, component);
  }

  public static ItemActionMemberBinding bind(@NonNull View view) {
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
  public static ItemActionMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_action_member.
    return (ItemActionMemberBinding)bind(component, view, R.layout.item_action_member);
  }
}

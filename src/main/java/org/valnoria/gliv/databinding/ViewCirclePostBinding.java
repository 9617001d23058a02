/*
 * Declares the holder for the view_circle_post layout under the data-binding library: four child
 * views are exposed as final fields, and a ViewPostModel is kept for layout expressions. The class
 * is abstract, so every factory goes through ViewDataBinding, which inflates or binds the layout
 * and returns the concrete subclass mapped to it. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the component, so callers do not need to supply one.
 * Setting the model is left to the abstract setViewModel.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.circle.feed.ViewPostModel;

public abstract class ViewCirclePostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linkPreview;

  @NonNull
  public final ImageView refIcon;

  @NonNull
  public final ImageView refIcon2;

  @NonNull
  public final ImageView refThumbnail;

  @Bindable
  protected ViewPostModel mViewModel;

  /**
   * Protected, because instances come from the library's inflate and bind paths. Those paths pass
   * in views that are already resolved, instead of looking them up here.
   */
  protected ViewCirclePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linkPreview, ImageView refIcon, ImageView refIcon2, ImageView refThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkPreview = linkPreview;
    this.refIcon = refIcon;
    this.refIcon2 = refIcon2;
    this.refThumbnail = refThumbnail;
  }

  public abstract void setViewModel(@Nullable ViewPostModel viewModel);

  @Nullable
  public ViewPostModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal passes root and attachToRoot straight to the inflater, so attaching happens
    // there and this class makes no separate addView call.
    return ViewDataBinding.<ViewCirclePostBinding>inflateInternal(inflater, R.layout.view_circle_post, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCirclePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the inflated root gets no layout parameters from
    // a container.
    return ViewDataBinding.<ViewCirclePostBinding>inflateInternal(inflater, R.layout.view_circle_post, null, false, component);
  }

  @NonNull
  public static ViewCirclePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewCirclePostBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view_circle_post layout ID so the library builds the subclass mapped to that
    // layout; the cast holds only for views inflated from that layout.
    return (ViewCirclePostBinding)bind(component, view, R.layout.view_circle_post);
  }
}

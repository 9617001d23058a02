/*
 * Base binding for the photo screen layout. It exposes the close and delete image views and the
 * zoomable PhotoView, holds the PhotoViewModel bound to the layout, and offers static inflate and
 * bind helpers that all resolve to the activity_photo_view layout. The concrete subclass supplies
 * setViewModel, which fills the protected model field and schedules a rebind.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.discover.media.image.PhotoViewModel;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closePhoto;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final PhotoView photoImage;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, so it stays null after
   * construction until a model is set.
   */
  @Bindable
  protected PhotoViewModel mViewModel;

  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closePhoto, ImageView deletePhoto, PhotoView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePhoto = closePhoto;
    this.deletePhoto = deletePhoto;
    this.photoImage = photoImage;
  }

  public abstract void setViewModel(@Nullable PhotoViewModel viewModel);

  @Nullable
  public PhotoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below relies on that view
   * coming from activity_photo_view.
   */
  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoViewBinding)bind(component, view, R.layout.activity_photo_view);
  }
}

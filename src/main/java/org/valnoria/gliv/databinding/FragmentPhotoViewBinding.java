/*
 * Declares the typed binding for the photo viewer layout: three view fields plus a bindable
 * PhotoViewModel. Its static inflate and bind helpers hand the work to the data binding library
 * for R.layout.fragment_photo_view and cast whatever binding it builds to this type. The concrete
 * subclass supplies setViewModel and the logic that updates the views.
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

public abstract class FragmentPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closePhoto;

  @NonNull
  public final ImageView deletePhoto;

  @NonNull
  public final PhotoView photoImage;

  @Bindable
  protected PhotoViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch; FragmentPhotoViewBindingImpl
   * passes 1.
   */
  protected FragmentPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overloads below take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoViewBinding>inflateInternal(inflater, R.layout.fragment_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned binding's root is not attached to anything.
    return ViewDataBinding.<FragmentPhotoViewBinding>inflateInternal(inflater, R.layout.fragment_photo_view, null, false, component);
  }

  @NonNull
  public static FragmentPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class for this layout id; the cast holds because that class
    // extends this one.
    return (FragmentPhotoViewBinding)bind(component, view, R.layout.fragment_photo_view);
  }
}

/*
 * Declares the typed binding for the share layout. It holds eight non-null view references: the
 * message editor and text, the photo, the post title and description, their two containers, and
 * the circle-selection fragment host. It also holds two bindable variables, an item reference and
 * a share view model. The static inflate and bind factories all end in the base class's
 * inflateInternal or bind with R.layout.fragment_share, which builds the concrete subclass; that
 * subclass supplies both setters.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.ItemReference;
import org.valnoria.gliv.ux.share.ShareViewModel;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final LinearLayout postAttachmentLayout;

  @NonNull
  public final TextView postDescription;

  @NonNull
  public final LinearLayout postMessageLayout;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final FragmentContainerView selectCircles;

  /**
   * Bindable, but the subclass only stores it; getReference returns the last value set, or null.
   */
  @Bindable
  protected ItemReference mReference;

  /**
   * Holds the model whose observables feed the message, thumbnail and title views in the subclass.
   */
  @Bindable
  protected ShareViewModel mViewModel;

  /**
   * The subclass passes 3 as _localFieldCount, one slot for each observable it watches on the view
   * model.
   */
  protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageEdit, TextView messageText, ImageView photoImage,
      LinearLayout postAttachmentLayout, TextView postDescription, LinearLayout postMessageLayout,
      TextView postTitle, FragmentContainerView selectCircles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEdit = messageEdit;
    this.messageText = messageText;
    this.photoImage = photoImage;
    this.postAttachmentLayout = postAttachmentLayout;
    this.postDescription = postDescription;
    this.postMessageLayout = postMessageLayout;
    this.postTitle = postTitle;
    this.selectCircles = selectCircles;
  }

  public abstract void setReference(@Nullable ItemReference reference);

  @Nullable
  public ItemReference getReference() {
    return mReference;
  }

  public abstract void setViewModel(@Nullable ShareViewModel viewModel);

  @Nullable
  public ShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed straight through, so with attachToRoot true the
    // inflated root is added to the parent.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_share; the cast assumes the view's layout
    // matches.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}

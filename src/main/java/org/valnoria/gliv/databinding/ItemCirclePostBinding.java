/*
 * Declares the data-bound layout for a circle post, which exposes thirteen views: text, image,
 * profile, link, reference, RSVP and reported-icon views, all driven by a PostPlus item and a
 * CircleFeedViewModel. Subclasses supply the setters and the lookup of the concrete views, which
 * they pass to the protected constructor. The getters return the last stored value, and that may
 * be null. Every inflate overload goes through the library's inflateInternal with the
 * item_circle_post layout, and both bind overloads use that same layout id. Overloads without a
 * component use the default binding component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.PostPlus;
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel;

public abstract class ItemCirclePostBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor, so it stays fixed for the life of
   * the binding.
   */
  @NonNull
  public final TextView expandAction;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final TextView postText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout referenceLayout;

  /**
   * The three reported-icon views are separate fields, one per ImageView in the layout.
   */
  @NonNull
  public final ImageView reportedIcon;

  @NonNull
  public final ImageView reportedIcon2;

  @NonNull
  public final ImageView reportedIcon3;

  @NonNull
  public final ImageView rsvpImage;

  @NonNull
  public final LinearLayout rsvpLayout;

  @NonNull
  public final LinearLayout textLayout;

  @Bindable
  protected PostPlus mItem;

  @Bindable
  protected CircleFeedViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ItemCirclePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expandAction, ImageView imageView, LinearLayout linkLayout,
      LinearLayout postLayout, TextView postText, ImageView profileImage,
      LinearLayout referenceLayout, ImageView reportedIcon, ImageView reportedIcon2,
      ImageView reportedIcon3, ImageView rsvpImage, LinearLayout rsvpLayout,
      LinearLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandAction = expandAction;
    this.imageView = imageView;
    this.linkLayout = linkLayout;
    this.postLayout = postLayout;
    this.postText = postText;
    this.profileImage = profileImage;
    this.referenceLayout = referenceLayout;
    this.reportedIcon = reportedIcon;
    this.reportedIcon2 = reportedIcon2;
    this.reportedIcon3 = reportedIcon3;
    this.rsvpImage = rsvpImage;
    this.rsvpLayout = rsvpLayout;
    this.textLayout = textLayout;
  }

  public abstract void setItem(@Nullable PostPlus item);

  @Nullable
  public PostPlus getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable CircleFeedViewModel viewModel);

  @Nullable
  public CircleFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<ItemCirclePostBinding>inflateInternal(inflater, R.layout.item_circle_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCirclePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ItemCirclePostBinding>inflateInternal(inflater, R.layout.item_circle_post, null, false, component);
  }

  @NonNull
  public static ItemCirclePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCirclePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_circle_post.
    return (ItemCirclePostBinding)bind(component, view, R.layout.item_circle_post);
  }
}

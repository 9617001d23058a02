/*
 * Gives typed access to the views of the circle feed layout and holds the CircleFeedViewModel
 * those views are bound to. Callers obtain an instance either by inflating the layout through one
 * of the inflate overloads or by wrapping an already inflated root view with bind. Each overload
 * that takes no component passes DataBindingUtil's default component on to the overload that does.
 * A concrete subclass supplies setViewModel and keeps the views in step with the model.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCircleFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView newMessages;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final LinearLayout postMessageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setViewModel, and read back by getViewModel; stays null until a
   * model is set.
   */
  @Bindable
  protected CircleFeedViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch at once. The view arguments
   * are the matching views found in the inflated layout.
   */
  protected FragmentCircleFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraButton, EditText messageEdit, LinearLayout messageLayout, TextView messageText,
      TextView newMessages, FrameLayout photoLayout, ImageView photoView,
      LinearLayout postMessageLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.messageEdit = messageEdit;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.newMessages = newMessages;
    this.photoLayout = photoLayout;
    this.photoView = photoView;
    this.postMessageLayout = postMessageLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model and schedule a rebind, so bound views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable CircleFeedViewModel viewModel);

  @Nullable
  public CircleFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCircleFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to call when no custom binding component
    // is in play.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_circle_feed into root and builds the binding for it;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentCircleFeedBinding>inflateInternal(inflater, R.layout.fragment_circle_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<FragmentCircleFeedBinding>inflateInternal(inflater, R.layout.fragment_circle_feed, null, false, component);
  }

  @NonNull
  public static FragmentCircleFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_circle_feed layout; the result is cast to this type.
    return (FragmentCircleFeedBinding)bind(component, view, R.layout.fragment_circle_feed);
  }
}

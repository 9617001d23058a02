/*
 * Binds the item_swim_text layout, whose only bound view is a WebView. It declares no variables,
 * so callers drive the WebView directly through the webView field. The inflate overloads create
 * the tree from R.layout.item_swim_text and the bind overloads wrap an existing view, with the
 * shorter forms passing DataBindingUtil's default component to the longer ones.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;

public abstract class ItemSwimTextBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * webView is the view already found in the inflated tree, kept final so it is never swapped
   * after construction.
   */
  protected ItemSwimTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ItemSwimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimTextBinding>inflateInternal(inflater, R.layout.item_swim_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the WebView root gets layout params only once it is added
    // to a container.
    return ViewDataBinding.<ItemSwimTextBinding>inflateInternal(inflater, R.layout.item_swim_text, null, false, component);
  }

  @NonNull
  public static ItemSwimTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwimTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this layout before the cast.
    return (ItemSwimTextBinding)bind(component, view, R.layout.item_swim_text);
  }
}

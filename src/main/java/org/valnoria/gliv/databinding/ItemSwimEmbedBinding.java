/*
 * Declares the binding for item_swim_embed, which exposes a single WebView and no bindable
 * variables. The static methods either inflate that layout or attach to a view already inflated
 * from it, with overloads that fall back to the library's default component.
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

public abstract class ItemSwimEmbedBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView arrives already located by the subclass after it maps the layout's views.
   */
  protected ItemSwimEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root supplies layout parameters without the view being added to it.
   */
  @NonNull
  public static ItemSwimEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimEmbedBinding>inflateInternal(inflater, R.layout.item_swim_embed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, using whatever component is passed in.
   */
  @NonNull
  @Deprecated
  public static ItemSwimEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwimEmbedBinding>inflateInternal(inflater, R.layout.item_swim_embed, null, false, component);
  }

  /**
   * Uses the default component and casts the binding found for item_swim_embed, so the view must
   * come from that layout.
   */
  public static ItemSwimEmbedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimEmbedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwimEmbedBinding)bind(component, view, R.layout.item_swim_embed);
  }
}

/*
 * Typed binding for the fragment_feed_preferences layout, holding references to the filter input,
 * three loading views and three recycler lists, plus a slot for the bindable view model. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is passed. setViewModel is
 * abstract, so a subclass must implement it.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.valnoria.gliv.R;
import org.valnoria.gliv.ui.widget.LoadingView;
import org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

/**
 * This class holds all of the variables being used in the layout as well
 * as a cheap access to the binding views that have IDs. This is a generated class.
 */
public abstract class FragmentFeedPreferencesBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so callers can keep these
   * references for the binding's lifetime.
   */
  public final ListFilterEditText listFilterEditText;

  public final LoadingView loadingResults;

  public final LoadingView loadingSelected;

  public final LoadingView loadingSuggested;

  public final RecyclerView searchResults;

  public final RecyclerView selectedTags;

  public final RecyclerView suggestedTags;

  /**
   * Holds the current model; getViewModel returns this field as is, and since setViewModel is
   * abstract, the writing happens outside this class.
   */
  @Bindable
  protected FeedPreferenceViewModel mViewModel;

  protected FragmentFeedPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListFilterEditText listFilterEditText, LoadingView loadingResults,
      LoadingView loadingSelected, LoadingView loadingSuggested, RecyclerView searchResults,
      RecyclerView selectedTags, RecyclerView suggestedTags) {
    // The views are stored in argument order. Swapping two arguments of the same type, such as the
    // LoadingView or RecyclerView parameters, would still compile but would wire the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.listFilterEditText = listFilterEditText;
    this.loadingResults = loadingResults;
    this.loadingSelected = loadingSelected;
    this.loadingSuggested = loadingSuggested;
    this.searchResults = searchResults;
    this.selectedTags = selectedTags;
    this.suggestedTags = suggestedTags;
  }

  public abstract void setViewModel(FeedPreferenceViewModel viewModel);

  public FeedPreferenceViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentFeedPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  public static FragmentFeedPreferencesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFeedPreferencesBinding>inflateInternal(inflater, R.layout.fragment_feed_preferences, root, attachToRoot, component);
  }

  public static FragmentFeedPreferencesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  public static FragmentFeedPreferencesBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot set to false, so the inflated root is not added to any
    // view group.
    return ViewDataBinding.<FragmentFeedPreferencesBinding>inflateInternal(inflater, R.layout.fragment_feed_preferences, null, false, component);
  }

  public static FragmentFeedPreferencesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static FragmentFeedPreferencesBinding bind(View view, Object component) {
    // Looks up the binding for an already inflated view under the fragment_feed_preferences layout
    // id and casts the result to this type.
    return (FragmentFeedPreferencesBinding)bind(component, view, R.layout.fragment_feed_preferences);
  }
}

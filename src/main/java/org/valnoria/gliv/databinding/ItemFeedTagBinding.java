/*
 * Declares the binding type for the feed tag layout: it holds a bindable TagItem and a
 * FeedPreferenceViewModel with getters. It leaves both setters abstract for the concrete subclass
 * to mark dirty state and rebind. The static inflate methods inflate R.layout.item_feed_tag, and
 * the bind methods wrap a view already inflated from it. Overloads without a component fall back
 * to DataBindingUtil's default component.
 */
package org.valnoria.gliv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.TagItem;
import org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemFeedTagBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TagItem mItem;
    @Bindable
    protected FeedPreferenceViewModel mViewModel;
    /**
     * _localFieldCount is the count of observable fields the subclass watches, handed straight to
     * ViewDataBinding.
     */
    protected ItemFeedTagBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setItem(@Nullable TagItem Item);
    @Nullable
    public TagItem getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable FeedPreferenceViewModel ViewModel);
    @Nullable
    public FeedPreferenceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFeedTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFeedTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFeedTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the view is detached and gets no parent layout parameters.
        return (ItemFeedTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_tag, null, false, component);
    }
    @NonNull
    public static ItemFeedTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id, so the view must have been inflated from
        // item_feed_tag.
        return (ItemFeedTagBinding)bind(component, view, R.layout.item_feed_tag);
    }


}

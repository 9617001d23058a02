/*
 * Binds the card summary layout: an outer and an inner linear layout, an image and a title, driven
 * by a Content item and a CardSummaryViewModel. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and then writes the
 * view model's title and media name into the views. A click on the inner layout reaches
 * _internalCallbackOnClick, which hands the current item to the view model. The item and
 * view-model fields are shared between the setters, the bind pass and the click path.
 */
package org.valnoria.gliv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardSummaryBindingImpl extends ItemCardSummaryBinding implements org.valnoria.gliv.generated.callback.OnClickListener.Listener {

  /**
   * Both tables are null because the layout has no includes and no id-only views, so only tagged
   * views are collected.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout boundView0;

  @NonNull
  private final android.widget.LinearLayout boundView1;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ItemCardSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 views are mapped: 0 is the outer layout, 1 the inner clickable layout, 2 the image and 3
    // the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCardSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields, so onFieldChange below never has to trigger a rebind.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
    );
    // Removes the lookup tags from each bound view after it has been found.
    this.articleTitle.setTag(null);
    this.imageView.setTag(null);
    this.boundView0 = (android.widget.LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView1 = (android.widget.LinearLayout) bindings[1];
    this.boundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new org.valnoria.gliv.generated.callback.OnClickListener(this, 1);
    // Runs the first full bind so the listener is attached and the text is filled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here 0x4 is the full-invalidate bit. Both masks in executeBindings include it, so the next
      // pass updates everything.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 2 (item) and 5 (viewModel) are accepted; anything else returns false.
    if (2 == variableId) {
      setItem((org.valnoria.gliv.model.data.Content) variable);
    }
    else if (5 == variableId) {
      setViewModel((org.valnoria.gliv.ux.discover.feed.CardSummaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable org.valnoria.gliv.model.data.Content Item) {
    this.mItem = Item;
    synchronized(this) {
      // Item changes use bit 0x1, which differs from ItemCardBindingImpl because this layout has
      // no showMediaIcon variable.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(@Nullable org.valnoria.gliv.ux.discover.feed.CardSummaryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock keeps any change made during the pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    org.valnoria.gliv.model.data.Content item = mItem;
    org.valnoria.gliv.ux.discover.feed.CardSummaryViewModel viewModel = mViewModel;
    android.text.Spanned androidXDatabindingIncludeDefaultArticleTitlGetViewModelTitleFromHtmlItem = null;
    java.lang.String androidXDatabindingIncludeDefaultImageViewCoGetViewModelMediaName = null;

    // 0x7 covers item, viewModel and full invalidate. For example, setViewModel gives 0x2, and 0x2
    // & 0x7 is non-zero, so both texts are recomputed.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model leaves both values null, so the title and the image description are
      // cleared.
      if (viewModel != null) {
        // read androidXDatabinding_includeDefault = viewModel.mediaName(root.getContext(), item)
        androidXDatabindingIncludeDefaultImageViewCoGetViewModelMediaName = viewModel.mediaName(getRoot().getContext(), item);
        // read androidXDatabinding_includeDefault = viewModel.titleFromHtml(item)
        androidXDatabindingIncludeDefaultArticleTitlGetViewModelTitleFromHtmlItem = viewModel.titleFromHtml(item);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.articleTitle, androidXDatabindingIncludeDefaultArticleTitlGetViewModelTitleFromHtmlItem);
      // Content descriptions need API level 4 or later.
      if (getBuildSdkInt() >= 4) {
        this.imageView.setContentDescription(androidXDatabindingIncludeDefaultImageViewCoGetViewModelMediaName);
      }
    }
    // The listener goes on the inner layout, bindings[1], not on the root, and is set only after a
    // full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {
      this.boundView1.setOnClickListener(mCallback1);
    }
  }
  /**
   * sourceId is ignored because only one callback, id 1, exists.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    org.valnoria.gliv.model.data.Content item = mItem;
    // viewModel
    org.valnoria.gliv.ux.discover.feed.CardSummaryViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // The item may be null if it was never set; it is forwarded unchanged.
      viewModel.onItemClicked(item);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}

/*
 * Binds the item_note layout. It exposes eleven of its views as final public fields and holds
 * three bindable inputs: the NotePlus item, a NotesUtil and the NotesViewModel. A concrete
 * subclass must implement the three abstract setters. The getters return the stored fields
 * unchanged, null until set. The static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overload that names R.layout.item_note.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.valnoria.gliv.R;
import org.valnoria.gliv.model.data.NotePlus;
import org.valnoria.gliv.ux.note.list.NotesUtil;
import org.valnoria.gliv.ux.note.list.NotesViewModel;

public abstract class ItemNoteBinding extends ViewDataBinding {
    /**
     * The view fields are non-null and final. They are assigned once from the constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout dateTime;
    @NonNull
    public final TextView entryText;
    @NonNull
    public final ImageView hasCircle;
    @NonNull
    public final ImageView hasPhoto;
    @NonNull
    public final ImageView hasReminder;
    @NonNull
    public final ImageView hasTag;
    @NonNull
    public final ImageView isGoal;
    @NonNull
    public final TextView itemDateString;
    @NonNull
    public final ImageView itemPhotoImage;
    @NonNull
    public final LinearLayout midSection;
    /**
     * A MaterialProgressBar from the materialprogressbar library, not a framework ProgressBar.
     */
    @NonNull
    public final MaterialProgressBar progressBar;
    /**
     * Null until setItem is called.
     */
    @Bindable
    protected NotePlus mItem;
    /**
     * Null until setNotesUtil is called.
     */
    @Bindable
    protected NotesUtil mNotesUtil;
    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected NotesViewModel mViewModel;

    /**
     * The views arrive in this fixed order and are stored field by field. Six parameters are
     * ImageViews, two are TextViews and two are LinearLayouts, so swapping neighbours of one type
     * compiles but binds the wrong view.
     */
    protected ItemNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout dateTime, TextView entryText, ImageView hasCircle, ImageView hasPhoto,
        ImageView hasReminder, ImageView hasTag, ImageView isGoal, TextView itemDateString,
        ImageView itemPhotoImage, LinearLayout midSection, MaterialProgressBar progressBar
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. It is passed
        // unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTime = dateTime;
        this.entryText = entryText;
        this.hasCircle = hasCircle;
        this.hasPhoto = hasPhoto;
        this.hasReminder = hasReminder;
        this.hasTag = hasTag;
        this.isGoal = isGoal;
        this.itemDateString = itemDateString;
        this.itemPhotoImage = itemPhotoImage;
        this.midSection = midSection;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the value in mItem. getItem returns that field.
     */
    public abstract void setItem(@Nullable NotePlus item);

    @Nullable
    public NotePlus getItem() {
        return mItem;
    }

    public abstract void setNotesUtil(@Nullable NotesUtil notesUtil);

    @Nullable
    public NotesUtil getNotesUtil() {
        return mNotesUtil;
    }

    public abstract void setViewModel(@Nullable NotesViewModel viewModel);

    @Nullable
    public NotesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters.
        return (ItemNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_note, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false leave the inflated note row detached.
        return (ItemNoteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_note, null, false, bindingComponent);
    }
    @NonNull
    public static ItemNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from item_note instead of inflating a new one.
        return (ItemNoteBinding)bind(bindingComponent, view, R.layout.item_note);
    }
}

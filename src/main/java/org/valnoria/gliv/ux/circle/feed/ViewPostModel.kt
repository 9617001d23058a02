package org.valnoria.gliv.ux.circle.feed

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import org.valnoria.gliv.model.data.Post

/**
 * Contract for a bindable post view. It exposes click callbacks, observable visibility ints for
 * image, icon, text, reference and link, and observable fields for the title, timestamp, share
 * type name, link title and the post itself.
 */
interface ViewPostModel {
    fun onImageClick()

    fun onLinkClick()

    fun onReferenceClick()

    fun getImageVisibility(): ObservableInt

    fun getIconVisibility(): ObservableInt

    fun getTextVisibility(): ObservableInt

    fun getReferenceVisibility(): ObservableInt

    fun getLinkVisibility(): ObservableInt

    fun getTitleField(): ObservableField<String>

    fun getTimestampField(): ObservableField<String>

    fun getShareTypeNameField(): ObservableField<String>

    fun getLinkTitleField(): ObservableField<String>

    fun getPostField(): ObservableField<Post>
}

/*
 * Base view model for screens that list card summaries: subclasses supply the paged Content stream
 * and the click handling. The shared helpers turn an item's card type into a media name and its
 * HTML title into styled text through TextUtil.
 */
package org.valnoria.gliv.ux.discover.feed

import android.content.Context
import android.text.Spanned
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.getCardType
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.TextUtil

public abstract class CardSummaryViewModel<T>(
    private val textUtil: TextUtil,
) : BaseViewModel<T>() {
    public fun mediaName(context: Context, item: Content): String = MediaUtil.mediaName(context, item.getCardType())

    public fun titleFromHtml(content: Content): Spanned = textUtil.fromHtml(content.title)

    public abstract val pagingDataFlow: Flow<PagingData<Content>>

    public abstract fun onItemClicked(item: Content): Boolean
}

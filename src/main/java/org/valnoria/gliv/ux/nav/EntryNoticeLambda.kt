/*
 * Returns the view model's entryNoticeCreated text as toast content, ignoring the Context.
 */
package org.valnoria.gliv.ux.nav

import android.content.Context

internal class EntryNoticeLambda(private val model: NavViewModel) : (Context) -> String {
    override fun invoke(context: Context): String = model.entryNoticeCreated
}

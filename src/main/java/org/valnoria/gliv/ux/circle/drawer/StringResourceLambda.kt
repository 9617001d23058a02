/*
 * Delays a string resource lookup until a Context is supplied, then returns that text.
 */
package org.valnoria.gliv.ux.circle.drawer

import android.content.Context

class StringResourceLambda(@androidx.annotation.StringRes private val resId: Int) :
    (Context) -> String {
    override fun invoke(context: Context): String = context.getString(resId)
}

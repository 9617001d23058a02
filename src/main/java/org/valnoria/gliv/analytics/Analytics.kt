/*
 * Contract for recording analytics events, screen views and an optional church account ID.
 */
package org.valnoria.gliv.analytics

interface Analytics {

    fun postEvent(eventId: String)
    fun postEvent(eventId: String, data: Map<String, Any>)
    fun postScreen(screen: String)
    fun setChurchAccountId(accountId: String?)

}

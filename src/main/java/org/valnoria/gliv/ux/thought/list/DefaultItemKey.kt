package org.valnoria.gliv.ux.thought.list

// Default content type for every list item: none
object DefaultItemKey : Function1<Any?, Any?> {

    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}

/*
 * Combines content items with a clear flag: true or null items gives null, while a false or null
 * flag gives a mutable copy.
 */
package org.valnoria.gliv.ux.discover.content

fun contentItemsFlowTransform(contentItems: List<ContentItem?>?, clearContent: Boolean?): List<ContentItem?>? =
    if (clearContent == true || contentItems == null) {
        null
    } else {
        contentItems.toMutableList()
    }

/*
 * Binds the MEDIA type to a selector, which makes a no-argument action that picks the media list.
 */
package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.ux.circle.sharedList.SharedListType

private class SharedListMediaSelect(
    private val select: (SharedListType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        select.invoke(SharedListType.MEDIA)
    }
}

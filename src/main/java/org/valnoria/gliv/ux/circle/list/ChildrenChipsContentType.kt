/*
 * Maps any chip item, including null, to a null content type.
 */
package org.valnoria.gliv.ux.circle.list

internal object ChildrenChipsContentType : (ChildItem?) -> Any? {
    override fun invoke(item: ChildItem?): Any? {
        return null
    }
}

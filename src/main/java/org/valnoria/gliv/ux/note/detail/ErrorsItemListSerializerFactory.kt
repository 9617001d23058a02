/*
 * Returns either a serializer for a list of nullable ErrorsItem entries or Unit, typed as Any,
 * chosen by an integer fixed at construction.
 */
package org.valnoria.gliv.ux.note.detail

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import org.valnoria.gliv.model.webservice.gliv.ErrorsItem

class ErrorsItemListSerializerFactory(
    private val selector: Int,
) : () -> Any {
    // The selector picks which of the shared bodies runs.
    override fun invoke(): Any {
        return when (selector) {
            0 -> Unit
            // Only selector 1 yields a serializer; 0, negatives and every other value give Unit.
            1 -> ListSerializer(ErrorsItem.serializer().nullable)
            else -> Unit
        }
    }
}

package org.valnoria.gliv.ux.note.edit

import kotlinx.serialization.builtins.ListSerializer
import org.valnoria.gliv.model.webservice.mad.DtoTag

// Shared lambda class: id 0 yields Unit, any other id yields the serializer for a list of tags
class UnitOrTagListSerializer(
    @JvmField val classId: Int,
) : Function0<Any> {
    /**
     * Only id 0 returns Unit; every other id, including negatives, falls through to the tag list
     * serializer.
     */
    override fun invoke(): Any =
        when (classId) {
            0 -> Unit
            else -> ListSerializer(DtoTag.serializer())
        }
}

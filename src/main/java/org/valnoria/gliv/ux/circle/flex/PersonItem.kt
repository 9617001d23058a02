/*
 * Holds one row of a people list, either a header or a person entry, with enabled and selected
 * flags exposed through Selectable.
 */
package org.valnoria.gliv.ux.circle.flex

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.Selectable

data class PersonItem(
    val type: Type,
    val userId: Uuid = Uuid(),
    override val name: String,
    val renditions: String? = null,
    val calling: String? = null,
    override var enabled: Boolean = true,
    override var selected: Boolean = false
) : Selectable {

    enum class Type {
        HEADER,
        PERSON
    }
}

/*
 * A selectable leaf in the entity tree that holds a numeric id, the assigned text and its unit
 * organization id, and can encode itself as a change key.
 */
package org.valnoria.gliv.ux.circle.flex

import org.valnoria.gliv.ui.util.Selectable

class Calling(
    val id: Int,
    name: String,
    val assigned: String,
    val unitOrgId: String,
    override var selected: Boolean = false,
    override var enabled: Boolean = true
) : Entity(name), Selectable {
    /**
     * Fixed at construction, so a blank or whitespace-only assigned value counts as unassigned.
     */
    val hasAssigned: Boolean = assigned.isNotBlank()

    /**
     * Joins the unit organization id and the id with a colon, so unitOrgId "U7" and id 42 give
     * "U7:42".
     */
    fun toFlexibleChanges(): String {
        return "$unitOrgId:${id}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Entity.equals also compares name, children and the parent's name, so two callings match
        // only under parents of the same name.
        if (!super.equals(other)) return false

        other as Calling

        if (id != other.id) return false
        if (assigned != other.assigned) return false
        if (unitOrgId != other.unitOrgId) return false
        // Selection and enabled state take part in equality, so toggling either one makes the
        // calling unequal to its earlier state.
        if (selected != other.selected) return false
        if (enabled != other.enabled) return false
        return hasAssigned == other.hasAssigned
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        result = 31 * result + assigned.hashCode()
        result = 31 * result + unitOrgId.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + hasAssigned.hashCode()
        return result
    }
}

/*
 * An entity node whose derived properties total the selected callings beneath it, recursing
 * through nested organizations.
 */
package org.valnoria.gliv.ux.circle.flex

class Organization(
    name: String,
    childEntities: List<Entity>? = null
) : Entity(name, childEntities) {

    /**
     * Recomputed on each read. Null children count as zero, and only callings that are both
     * enabled and selected are counted, so two such callings plus a sub-organization reporting 1
     * give 3.
     */
    val selectCount: Int
        get() {
            val subUnits = childEntities?.filterIsInstance<Organization>() ?: emptyList()
            val callings = childEntities?.filterIsInstance<Calling>() ?: emptyList()

            val selectedSubUnitCallings = subUnits.sumOf { it.selectCount }
            val selectedCallings = callings.count { it.enabled && it.selected }

            return selectedSubUnitCallings + selectedCallings
        }

    val selectCountAsString: String
        get() = "${selectCount}"

    val hasSelectedCallings: Boolean
        get() = selectCount > 0
}

package org.valnoria.gliv.ux.circle.flex.calling

/**
 * An organization of a unit: its child organizations and its callings.
 */
class Organization(
    name: String,
    childEntities: List<Entity>? = null,
) : Entity(name, childEntities) {

    /** The calling with id itemId in this subtree, or null. */
    fun find(itemId: Any): Calling? {
        childEntities.orEmpty().forEach { entity ->
            when (entity) {
                is Calling -> if (entity.id == itemId) return entity
                is Organization -> entity.find(itemId)?.let { return it }
            }
        }
        return null
    }

    /** How many enabled callings of this subtree are among selectedIds. */
    fun countSelected(selectedIds: Set<Any>): Int =
        childEntities.orEmpty().sumOf { entity ->
            when (entity) {
                is Calling -> if (entity.enabled && entity.id in selectedIds) 1 else 0
                is Organization -> entity.countSelected(selectedIds)
                else -> 0
            }
        }
}

package org.valnoria.gliv.ux.circle.flex

/**
 * Node of the organization tree; constructing it makes itself the parent of every child passed in.
 */
open class Entity(
    val name: String,
    val childEntities: List<Entity>? = null
) {
    var parent: Entity? = null
        private set

    init {
        childEntities?.forEach { it.parent = this }
    }

    /**
     * Only the first child decides: if it is a Calling, this node is a leaf list and non-Calling
     * children are ignored; otherwise recurse. Null or empty children yield an empty list.
     */
    open fun findMatchingCallings(searchText: String): List<Entity> {
        val callings = mutableListOf<Entity>()
        if (childEntities?.firstOrNull() is Calling) {
            val matchesIn = childEntities
                .filterIsInstance<Calling>()
                .filter {
                    it.name.contains(searchText, ignoreCase = true) ||
                            it.assigned.contains(searchText, ignoreCase = true)
                }

            // Matches are preceded by a header entry named after their parent
            matchesIn.firstOrNull()?.parent?.let { parent -> callings += Entity(parent.name) }
            callings += matchesIn
        } else {
            childEntities?.forEach {
                val subEntityCallings = it.findMatchingCallings(searchText)
                if (subEntityCallings.isNotEmpty()) {
                    callings += subEntityCallings
                }
            }
        }

        return callings
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Entity

        if (name != other.name) return false
        if (childEntities != other.childEntities) return false
        // Parents are compared by name only, since parent equality would compare its children again.
        if (parent?.name != other.parent?.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (childEntities?.hashCode() ?: 0)
        // Only the parent's name contributes, since the parent's full hash would include this node.
        result = 31 * result + (parent?.name?.hashCode() ?: 0)
        return result
    }
}

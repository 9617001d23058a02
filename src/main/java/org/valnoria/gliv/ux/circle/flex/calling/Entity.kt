package org.valnoria.gliv.ux.circle.flex.calling

/**
 * Node of a unit's organization tree; constructing it makes itself the parent of every child passed in.
 */
open class Entity(
    open val name: String,
    val childEntities: List<Entity>? = null,
) {
    var parent: Entity? = null
        private set

    init {
        childEntities?.forEach { it.parent = this }
    }

    /**
     * The callings in this subtree whose name or assigned members contain searchText, each run of matches
     * preceded by a header entry named after the organization that holds them.
     */
    fun findMatchingCallings(searchText: String): List<Entity> {
        val callings = mutableListOf<Entity>()
        val matches = childEntities.orEmpty()
            .filterIsInstance<Calling>()
            .filter { it.name.contains(searchText, ignoreCase = true) || it.assigned.contains(searchText, ignoreCase = true) }
        if (matches.isNotEmpty()) {
            callings += Entity(name)
            callings += matches
        }
        childEntities.orEmpty()
            .filterNot { it is Calling }
            .forEach { callings += it.findMatchingCallings(searchText) }
        return callings
    }
}

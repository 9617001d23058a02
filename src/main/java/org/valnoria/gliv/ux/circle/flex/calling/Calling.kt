package org.valnoria.gliv.ux.circle.flex.calling

/**
 * A calling of a unit organization: assigned holds the names of the members in it. A calling whose members are
 * already in the circle is disabled.
 */
data class Calling(
    val id: Int,
    override val name: String,
    val assigned: String,
    val unitOrgId: String,
    val disabled: Boolean = false,
) : Entity(name) {
    val enabled: Boolean get() = !disabled

    /** The calling as the flexible-membership service names it: "unitOrgId:id". */
    val combinedIds: String get() = "$unitOrgId:$id"

    /** The organization that holds this calling, empty when it has none. */
    val organizationName: String get() = parent?.name.orEmpty()
}

package org.valnoria.gliv.model.data

data class CircleSummary(
    val id: Uuid = Uuid(),

    val name: String,
    val iconName: String?,
    val groupName: String? = null,

    val logicalName: String = "",
    val status: MemberStatus = MemberStatus.NONE,
    val memberId: Uuid? = null,
    val roles: List<CircleRole> = emptyList(),
    val type: Type = Type.NONE
) {
    enum class Type { OPTIONAL, MANDATORY, NONE }
}

/*
 * Holds one organization node for kotlinx serialization, nesting child organizations recursively
 * and listing positions as DtoCalling entries.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so fields missing from the input decode to null or zero.
 */
@Serializable
data class DtoOrg(
    val id: String? = null,
    val parentId: String? = null,
    val translatedName: String? = null,
    val unitPositions: List<DtoCalling>? = null,
    val childOrgs: List<DtoOrg>? = null,
    val displayOrder: Int = 0,
    val subUnitOrgId: Int = 0,
)

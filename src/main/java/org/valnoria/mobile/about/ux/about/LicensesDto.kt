/*
 * Serializable wrapper holding the dependency license entries under a required dependencies list.
 */
package org.valnoria.mobile.about.ux.about

import kotlinx.serialization.Serializable

@Serializable
internal data class LicensesDto(val dependencies: List<LicenseDto>)

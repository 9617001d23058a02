/*
 * Holds one nullable Long timeout with no default value.
 */
package org.valnoria.gliv.model.webservice.gliv

data class GlivTimeout(
    val timeout: Long?
)

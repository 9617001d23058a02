/*
 * Pairs a service's name with its status text.
 */
package org.valnoria.gliv.model.data

data class ServiceStatusItem(
    val serviceName: String,
    val status: String,
)

/*
 * Two-string value type, updated and url, serializable through java.io.Serializable.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class Terms(
	val updated: String,
	val url: String,
) : Serializable

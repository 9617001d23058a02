/*
 * Wraps a list of Completion values so they serialize as one object.
 */
package org.valnoria.gliv.model.db.user.note

import kotlinx.serialization.Serializable

@Serializable
class Completions(
    val completions: List<Completion>,
)

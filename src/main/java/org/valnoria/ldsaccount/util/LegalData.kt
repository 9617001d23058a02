/*
 * Serializable holder for terms and privacy text, both mutable.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.Serializable

@Serializable
class LegalData(
    var terms: String = "",
    var privacy: String = ""
)

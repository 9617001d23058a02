/*
 * Maps each authentication factor kind to its serialized string name.
 */
package org.valnoria.ldsaccount.okta.dto.type

enum class OktaAuthNFactorType(
    val serializedName: String
) {
    UNKNOWN(""),
    PUSH("push"),
    SMS("sms"),
    EMAIL("email"),
    TOTP("token:software:totp"),
    PASSWORD("password"),
}

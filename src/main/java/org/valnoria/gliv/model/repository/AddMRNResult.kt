/*
 * Maps the error string from an MRN add request to a result value, falling back to UNKNOWN when no
 * constant carries that string.
 */
package org.valnoria.gliv.model.repository

enum class AddMRNResult(val error: String) {
    UNKNOWN(""),

    SUCCESS(""),

    ACCOUNT_ALREADY_ASSOCIATED_TO_MRN("field.value.cannotChange"),

    MRN_ALREADY_ASSOCIATED("mrn.exists"),

    INVALID_MEMBER_INFO("member.info.invalid");

    companion object {
        /**
         * Searches in declaration order, so an empty string matches UNKNOWN before SUCCESS and can
         * never return SUCCESS.
         */
        fun findByError(error: String): AddMRNResult =
            values().firstOrNull { it.error == error } ?: UNKNOWN
    }
}

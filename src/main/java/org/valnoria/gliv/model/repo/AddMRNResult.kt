/*
 * Maps error code strings to result values; any unmatched code falls back to UNKNOWN.
 */
package org.valnoria.gliv.model.repo

enum class AddMRNResult(val error: String) {
    UNKNOWN(""),
    SUCCESS(""),
    ACCOUNT_ALREADY_ASSOCIATED_TO_MRN("field.value.cannotChange"),
    MRN_ALREADY_ASSOCIATED("mrn.exists"),
    INVALID_MEMBER_INFO("member.info.invalid")
    ;

    companion object {
        /**
         * Returns the first constant, in declaration order, whose code equals the argument.
         */
        fun findByError(error: String) = values().find { it.error == error } ?: UNKNOWN
    }
}

/*
 * Names the outcomes a factor check can report, plus an UNKNOWN case.
 */
package org.valnoria.ldsaccount.okta.dto.type

enum class OktaAuthNFactorResultType {
    UNKNOWN,
    SUCCESS,
    CHALLENGE,
    WAITING,
    FAILED,
    REJECTED,
    TIMEOUT,
    TIME_WINDOW_EXCEEDED,
    PASSCODE_REPLAYED,
    ERROR
}

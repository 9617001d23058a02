/*
 * Two-value status for whether a step dialog is on or off.
 */
package org.valnoria.gliv.ux.goal.detail

enum class StepDialogStatus {
    DIALOG_ON,
    DIALOG_OFF
}

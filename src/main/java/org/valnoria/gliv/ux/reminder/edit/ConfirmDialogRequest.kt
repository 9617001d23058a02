/*
 * Holds a single no-argument onConfirm callback and runs no logic of its own.
 */
package org.valnoria.gliv.ux.reminder.edit

class ConfirmDialogRequest(
    val onConfirm: () -> Unit,
)

/*
 * Declares an empty class with no members or behaviour.
 */
package org.valnoria.gliv.ui.dialogs

class StackedTwoButtonDialogKt {
}

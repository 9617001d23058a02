/*
 * Sets the reflection's creation day and keeps its time of day.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime

fun ReflectionEditViewModel.updateDateCreated(value: LocalDate) {
    dateCreatedFlow.value = value.atTime(dateCreatedFlow.value.time)
}

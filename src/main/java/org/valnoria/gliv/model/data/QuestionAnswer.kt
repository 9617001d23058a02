/*
 * Mutable record that pairs a question's id and text with its optional answer.
 */
package org.valnoria.gliv.model.data

data class QuestionAnswer(
    var parentId: Uuid,
    var questionId: Uuid,
    var questionText: String,
    var answer: String?,
    var sortOrder: Int
)

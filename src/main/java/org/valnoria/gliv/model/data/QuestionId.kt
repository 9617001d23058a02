/*
 * Fixed set of questions, each tying a stable UUID string to a string resource for its label.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class QuestionId(val idString: String, @StringRes val nameId: Int) {
    GOAL_HOW("702cdbd0-264b-4c18-a20c-05dcc208359d", R.string.goal_field_how),
    GOAL_WHY("9fc30899-85a6-438b-9b0d-ba1a29e0277d", R.string.goal_field_why),
    NAI_QUESTION1("dd973f3b-43ea-441c-88ad-ced2957fb5e0", R.string.nai_question1),
    NAI_QUESTION2("893a314e-2d78-41e0-9a75-c1941d2d7c93", R.string.nai_question2),
    NAI_QUESTION3("b68ee6c8-a674-48f5-9f55-2e717b999c3b", R.string.nai_question3),
    NAI_QUESTION4("ec6fd051-d34a-45dd-a661-9edbca3dcd13", R.string.nai_question4),
    NAI_QUESTION5("c6053e7f-3078-4e04-8c90-0b578809bc39", R.string.nai_question5);

    /**
     * Computed once per constant by passing idString to getUuid.
     */
    val id = getUuid(idString)

    companion object {
        // Looks up a constant by its string resource id; an unknown id falls back to NAI_QUESTION1
        // instead of failing.
        fun fromNameId(nameId: Int): QuestionId =
            values().find { it.nameId == nameId } ?: NAI_QUESTION1
    }
}

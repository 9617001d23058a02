package org.valnoria.gliv.ux.goal.home

/**
 * The list shown in the goals home list panel: the upcoming goals, steps and reminders, or the goals of one
 * area of growth (GoalPanelsState.emphasis).
 */
enum class GoalsList {
    Upcoming,
    Emphasis,
}

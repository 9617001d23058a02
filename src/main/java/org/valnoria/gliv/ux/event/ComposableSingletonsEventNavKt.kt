package org.valnoria.gliv.ux.event

import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instances for the event navigation destinations
val eventDetailLambda =
    composableLambdaInstance(1642104002, false, EventDetailNavLambda)
/**
 * Each key must stay unique among these instances, since Compose uses it to identify the lambda's
 * group. The false flag means argument changes are not tracked, which fits because each wrapped
 * lambda is a fixed top-level value. Changing a key alters group identity across recompositions.
 */
val eventEditLambda =
    composableLambdaInstance(635351737, false, EventEditNavLambda)
val eventFilterLambda =
    composableLambdaInstance(1600914554, false, EventFilterNavLambda)
val activityIdeasLambda =
    composableLambdaInstance(-1728489925, false, ActivityIdeasNavLambda)
val eventLinkLambda =
    composableLambdaInstance(-762927108, false, EventLinkNavLambda)
val eventListLambda =
    composableLambdaInstance(202635709, false, EventListNavLambda)
val eventLocationLambda =
    composableLambdaInstance(1168198526, false, EventLocationNavLambda)
val eventRsvpsLambda =
    composableLambdaInstance(2133761343, false, EventRsvpsNavLambda)
val eventHomeLambda =
    composableLambdaInstance(-1195643136, false, EventHomeNavLambda)

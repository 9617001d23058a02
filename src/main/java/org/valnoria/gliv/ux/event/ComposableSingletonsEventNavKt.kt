package org.valnoria.gliv.ux.event

// Shared composable lambda instances for the event navigation destinations
val eventDetailLambda = EventDetailNavLambda
/**
 * Each value is the same lambda instance as its top-level destination value.
 */
val eventEditLambda = EventEditNavLambda
val eventFilterLambda = EventFilterNavLambda
val activityIdeasLambda = ActivityIdeasNavLambda
val eventLinkLambda = EventLinkNavLambda
val eventListLambda = EventListNavLambda
val eventLocationLambda = EventLocationNavLambda
val eventRsvpsLambda = EventRsvpsNavLambda
val eventHomeLambda = EventHomeNavLambda

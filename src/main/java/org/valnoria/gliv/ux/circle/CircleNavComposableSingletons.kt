/*
 * Collects the twelve circle destination lambdas in one object so they can be reached through a
 * single holder.
 */
package org.valnoria.gliv.ux.circle

// Shared composable bodies for the destinations of the circle navigation graph.
internal object CircleNavComposableSingletons {
    /**
     * Each field refers to the top-level value it names rather than a new lambda, so both names
     * give the same instance.
     */
    val addCallingLambda = AddCallingDestination
    val addPersonLambda = AddPersonDestination
    val circleFeedLambda = CircleFeedDestination
    val circleHomeLambda = CircleHomeDestination
    val photoCropLambda = PhotoCropDestination
    val postDetailLambda = PostDetailDestination
    val memberDetailLambda = MemberDetailDestination
    val removeMemberLambda = RemoveMemberDestination
    val reportedContentLambda = ReportedContentDestination
    val circlesSetupLambda = CirclesSetupDestination
    val circleShareLambda = CircleShareDestination
    val sharedListLambda = SharedListDestination
}

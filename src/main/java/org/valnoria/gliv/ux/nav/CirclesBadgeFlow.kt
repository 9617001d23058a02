/*
 * The badge count is the request count plus the core count, so 2 requests and 3 cores give 5.
 */
package org.valnoria.gliv.ux.nav

fun circlesBadgeFlow(
    myRequests: Collection<*>,
    cores: List<*>,
): Int = myRequests.size + cores.size

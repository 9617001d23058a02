/*
 * Watches navigation and raises the view model's clear-content flag when a destination's route
 * does not contain this screen's route class name.
 */
package org.valnoria.gliv.ux.discover.content

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import kotlin.text.contains

public class DiscoverContentDestinationListener(
  private val model: DiscoverContentViewModel,
) : NavController.OnDestinationChangedListener {
  public override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    bundle: Bundle?,
  ) {
    // Leaving the content screen for another route clears the content
    if(destination.route?.contains(DiscoverContentRoute::class.qualifiedName ?: "") == false) {
      // A destination with a null route yields null rather than false, so the flag is left as it
      // is. Only a non-null route that lacks the name sets it.
      model.clearContentFlow.value = true
    }
  }
}

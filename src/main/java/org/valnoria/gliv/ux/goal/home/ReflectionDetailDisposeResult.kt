/*
 * When Compose disposes the effect, this calls reset on the reflection detail view model's
 * contextHolder.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult

import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailViewModel

class ReflectionDetailDisposeResult(private val viewModel: ReflectionDetailViewModel) :
  DisposableEffectResult {
  override fun dispose() = viewModel.contextHolder.reset()
}

/*
 * Acts as a DisposableEffect body that does no setup work; the ReflectionDetailDisposeResult it
 * returns resets the reflection detail model's contextHolder when the effect is disposed.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailViewModel

class ReflectionDetailDisposableEffect(private val model: ReflectionDetailViewModel) :
  ((DisposableEffectScope) -> DisposableEffectResult) {
  override fun invoke(scope: DisposableEffectScope) = ReflectionDetailDisposeResult(model)
}

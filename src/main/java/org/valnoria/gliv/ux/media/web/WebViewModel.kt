/*
 * Hilt-built ViewModel that only exposes its injected DevicePrefsRepo as a public property, with
 * no state or methods of its own.
 */
package org.valnoria.gliv.ux.media.web

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.model.repository.DevicePrefsRepo

@HiltViewModel
class WebViewModel @Inject constructor(
    val prefs: DevicePrefsRepo
) : ViewModel()

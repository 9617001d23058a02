/*
 * Checks a round trip through DevicePreferenceDataSource: a theme stored as its enum name under
 * the THEME key comes back from themeFlow as the DisplayThemeType value.
 */
package org.valnoria.gliv.model.datastore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.gliv.model.datastore.type.DisplayThemeType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevicePreferenceDataSourceTest {
    @Test
    fun storedThemeIsReadBack() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val dataSource = DevicePreferenceDataSource(application, CoroutineScope(Dispatchers.Default), Dispatchers.Default)

        // setValue takes the name as a string, while themeFlow yields the enum, so reading back
        // DARK proves the name is mapped to the enum.
        dataSource.setValue(DevicePreferenceDataSource.Keys.THEME, DisplayThemeType.DARK.name)

        // first() takes the flow's first emission after setValue has returned.
        assertEquals(DisplayThemeType.DARK, dataSource.themeFlow.first())
    }
}

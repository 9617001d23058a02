/*
 * Base fragment whose whole view is a ComposeView that draws the subclass's ComposePage inside
 * AppTheme. The fragment itself is provided as LocalNavigator to everything below it.
 */
package org.valnoria.gliv.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import org.valnoria.gliv.ui.compose.theme.AppTheme

abstract class BaseCompose : BaseFragment<Unit>() {

    override val showToolBar: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // this@BaseCompose is needed because inside apply a plain this refers to the
                // ComposeView.
                CompositionLocalProvider(LocalNavigator provides this@BaseCompose) {
                    AppTheme {
                        ComposePage()
                    }
                }
            }
        }
    }

    @Composable
    abstract fun ComposePage()
}

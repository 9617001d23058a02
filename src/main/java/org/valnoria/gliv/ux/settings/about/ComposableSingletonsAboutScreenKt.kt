/*
 * Gathers the four About-screen lambdas in one object so callers reach each label from a single
 * place. Every property points to the lambda that its label holder already owns and does not build
 * a new one.
 */
package org.valnoria.gliv.ux.settings.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the About screen.
 */
internal object ComposableSingletonsAboutScreenKt {
    val aboutTitle: @Composable () -> Unit = AboutTitleLabel.aboutTitle

    val okButtonLabel: @Composable RowScope.() -> Unit = AboutOkButtonLabel.okButtonLabel

    val copyButtonLabel: @Composable RowScope.() -> Unit = AboutCopyButtonLabel.copyButtonLabel

    val appIdLabel: @Composable () -> Unit = AboutAppIdLabel.appIdLabel
}

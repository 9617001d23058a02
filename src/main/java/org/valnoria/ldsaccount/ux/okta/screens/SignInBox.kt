package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public object SignInBox {

    /**
     * Horizontal padding shared by sign-in layouts.
     */
    public val horizontalPadding: Dp = 24.dp
}

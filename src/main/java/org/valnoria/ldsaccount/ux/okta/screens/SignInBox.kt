package org.valnoria.ldsaccount.ux.okta.screens

public object SignInBox {

    /**
     * Horizontal padding shared by sign-in layouts, as a plain Float.
     */
    public const val horizontalPadding: Float = 24f
}

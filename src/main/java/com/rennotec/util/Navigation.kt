/*
 * Holds argument key constants for a logo and a title.
 */
package com.rennotec.util

object Navigation {
    public const val ARG_LOGO = "arg_logo"
    public const val ARG_TITLE = "arg_title"
}

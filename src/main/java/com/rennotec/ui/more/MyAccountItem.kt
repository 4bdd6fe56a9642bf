/*
 * Sealed base of the account list rows, holding each row's displayed title.
 */
package com.rennotec.ui.more

sealed class MyAccountItem(val title: String)

/*
 * Row that opens a native page by id; showExtIcon defaults to true.
 */
package com.rennotec.ui.more

class MyAccountInternalItem(
    title: String,
    val pageId: Int,
    val showExtIcon: Boolean = true
) : MyAccountItem(title)

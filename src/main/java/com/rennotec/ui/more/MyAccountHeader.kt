/*
 * Section heading row that carries only its translated title text.
 */
package com.rennotec.ui.more

class MyAccountHeader(title: String) : MyAccountItem(title)

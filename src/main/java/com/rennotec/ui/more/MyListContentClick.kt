/*
 * Action that wraps a callback taking an Activity as its argument.
 */
package com.rennotec.ui.more

import android.app.Activity

class MyListContentClick(val action: (Activity) -> Unit) : MyAccountAction()

/*
 * Action whose only data is a title string.
 */
package com.rennotec.ui.more

class MyAccountPortalSettings(val title: String) : MyAccountAction()

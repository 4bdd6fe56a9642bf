/*
 * Singleton action with no data, so one shared instance serves every use.
 */
package com.rennotec.ui.more

object MyAccountPortalChanged : MyAccountAction()

/*
 * A singleton FilterAction with no payload, so every use shares one instance.
 */
package com.rennotec.ui.filter

object FilterActionDismiss : FilterAction()

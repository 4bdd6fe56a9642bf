/*
 * Sealed root type shared by MyAccountPortalChanged, MyAccountPortalSettings and
 * MyListContentClick.
 */
package com.rennotec.ui.more

sealed class MyAccountAction

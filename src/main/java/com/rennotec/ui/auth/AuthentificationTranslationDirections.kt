/*
 * Contract for auth screen texts that follow the current destination: callers pass each new
 * destination to applyDestination and observe the four texts.
 */
package com.rennotec.ui.auth

import androidx.lifecycle.LiveData
import androidx.navigation.NavDestination

interface AuthentificationTranslationDirections {
    val title: LiveData<String>
    val description: LiveData<CharSequence>
    val mainAction: LiveData<String>
    val secondaryAction: LiveData<CharSequence>

    fun applyDestination(destination: NavDestination)
}

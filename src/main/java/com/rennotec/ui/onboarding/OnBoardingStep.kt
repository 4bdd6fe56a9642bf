/*
 * Holds the title, description, step label and Int image of one onboarding tour page.
 */
package com.rennotec.ui.onboarding

data class OnBoardingStep(val title: String, val description: String, val step: String, val image: Int)

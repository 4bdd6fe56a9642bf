/*
 * Sealed root type, so a when over filter actions can be exhaustive.
 */
package com.rennotec.ui.filter

sealed class FilterAction

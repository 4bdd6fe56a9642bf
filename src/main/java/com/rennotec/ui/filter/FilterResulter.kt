/*
 * Lets an implementer report which FilterType it belongs to.
 */
package com.rennotec.ui.filter

interface FilterResulter {
    val type: FilterType
}

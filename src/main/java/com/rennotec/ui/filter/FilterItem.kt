package com.rennotec.ui.filter

/**
 * A row of the filter lists: a section header or a selectable cell. Two items are equal when they
 * are of the same class and carry the same name.
 */
sealed class FilterItem(val name: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterItem

        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()
}

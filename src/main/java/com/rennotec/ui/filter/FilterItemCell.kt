/*
 * Selectable filter row with a numeric id, an optional icon URL and a lazily computed description.
 * Equality requires the same class, FilterItem equality and the same id. So a category and a
 * language sharing name and id differ.
 */
package com.rennotec.ui.filter

open class FilterItemCell(
    name: String,
    val id: Int,
    val iconUrl: String? = null, // url
    val description: (() -> String)? = null
) : FilterItem(name) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FilterItemCell

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        return result
    }
}

package com.torsano.domain

/**
 * The type of cell to be displayed.
 */
enum class StorytellerRowViewCellType(val value: Int) {
    /**
     * Displays a circular cell.
     */
    ROUND(0),

    /**
     * Displays a square cell.
     */
    SQUARE(1);

    companion object {
        /**
         * Gets the type from a value.
         */
        fun fromValue(value: Int): StorytellerRowViewCellType {
            // Throws NoSuchElementException for an unmatched value; values() builds a new array
            // each call.
            return values().first { it.value == value }
        }
    }
}

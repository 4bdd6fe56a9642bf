/*
 * Names three casing choices: LOWER, UPPER and DEFAULT.
 */
package com.torsano.domain

enum class TextCase {
    LOWER,
    UPPER,
    DEFAULT
}

/*
 * A function that always returns EpochTime zero as the session timecode.
 */
package com.melmetix.engagementsdk

internal object CreateContentSessionZeroTime : () -> EpochTime {
    override fun invoke(): EpochTime = EpochTime(0)
}

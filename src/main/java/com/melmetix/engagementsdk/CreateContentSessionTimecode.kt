/*
 * Adapts a TimecodeGetter into a function that returns its current EpochTime.
 */
package com.melmetix.engagementsdk

internal class CreateContentSessionTimecode(
    private val timecodeGetter: EngagementSDK.TimecodeGetter
) : () -> EpochTime {
    override fun invoke(): EpochTime = timecodeGetter.getTimecode()
}

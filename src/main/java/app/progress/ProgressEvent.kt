/*
 * Closed set of progress events, each tagged with the section it belongs to. They cover the start,
 * the quarter, half and three-quarter marks, expiry, pause and resume, plus ProgressUpdate
 * carrying a progress fraction. As data classes, two events are equal when their type and fields
 * match.
 */
package app.progress

internal sealed class ProgressEvent(
    open val sectionIndex: Int,
) {

    data class Start(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class FirstQuarter(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class MidPoint(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class ThirdQuarter(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class Expired(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class Pause(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class Resume(override val sectionIndex: Int) : ProgressEvent(sectionIndex)

    data class ProgressUpdate(val progress: Float, override val sectionIndex: Int) :
        ProgressEvent(sectionIndex)
}

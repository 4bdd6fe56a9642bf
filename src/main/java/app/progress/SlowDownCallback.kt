package app.progress

/**
 * The tick of a page whose time was extended (after a poll vote): the progress runs on to the
 * extended duration, slowed down as [slowDown] says.
 */
internal class SlowDownCallback(
    private val controller: StoryProgressController,
    private val section: Int,
    private val media: Long,
    private val slowDown: StoryProgressController.SlowDownData,
) : (Int) -> Unit {
    override fun invoke(intervalMs: Int) = controller.updateProgress(intervalMs, section, media, slowDown)
}

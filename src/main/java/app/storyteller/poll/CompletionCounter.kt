package app.storyteller.poll

import android.net.Uri

import kotlin.jvm.internal.Ref

class CompletionCounter(
    private val counter : Ref.IntRef,
    private val videoUris : List<Uri>,
    private val owner: PollImageLoader2
): (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        // The shared counter counts completed loads, successful or not; onImagesLoaded fires when it reaches
        // videoUris.size.
        if (++counter.element == videoUris.size) {
            owner.contentViewModel.onImagesLoaded()
        }
    }
}

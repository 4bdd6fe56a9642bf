package app.storyteller.poll

import com.squareup.picasso.Callback

/**
 * Reports one poll image fetch to the batch's [CompletionCounter]: true when it loaded.
 */
class FetchCallback(private val counter: CompletionCounter) : Callback {
    override fun onSuccess() = counter(true)

    override fun onError(e: Exception?) = counter(false)
}

// Stand-in for the vendor chat/widget SDK (not served by any registry): the models behind each
// widget kind. Answers go to the chat back end as POST widgets/{id}/interactions/; the answer's
// reply ({"choices":[{"id","vote_count"}],"total_score"}) updates the results.
package com.melmetix.engagementsdk.widget.widgetModel

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class WidgetModel internal constructor(
    private val sdk: EngagementSDK,
    private val scope: CoroutineScope,
    val widgetData: MelmeTixWidget,
    private val onCompleted: (MelmeTixWidget) -> Unit
) {
    internal fun interact(body: Map<String, Any>, onReply: (JsonObject) -> Unit = {}) {
        scope.launch {
            runCatching { sdk.gson.fromJson(sdk.call("POST", "widgets/${widgetData.id}/interactions/", body), JsonObject::class.java) }
                .onSuccess { onReply(it ?: JsonObject()); onCompleted(widgetData) }
                .onFailure { Timber.w(it) }
        }
    }
}

class AlertWidgetModel internal constructor(sdk: EngagementSDK, scope: CoroutineScope, widgetData: MelmeTixWidget, onCompleted: (MelmeTixWidget) -> Unit) :
    WidgetModel(sdk, scope, widgetData, onCompleted)

class TextAskWidgetModel internal constructor(sdk: EngagementSDK, scope: CoroutineScope, widgetData: MelmeTixWidget, onCompleted: (MelmeTixWidget) -> Unit) :
    WidgetModel(sdk, scope, widgetData, onCompleted) {
    fun submitReply(reply: String) = interact(mapOf("text" to reply))
}

/** Holds the latest value and hands it to each subscriber at once and on every change. */
class Stream<T> {
    private val subscribers = mutableMapOf<Any, (T?) -> Unit>()
    var latest: T? = null
        private set

    fun subscribe(key: Any, observer: (T?) -> Unit) {
        subscribers[key] = observer
        observer(latest)
    }

    fun unsubscribe(key: Any) {
        subscribers.remove(key)
    }

    internal fun onNext(value: T?) {
        latest = value
        subscribers.values.toList().forEach { it(value) }
    }
}

data class VoteResult(val choices: List<Choice>?) {
    data class Choice(val id: String?, val vote_count: Int?)
}

data class CheerMeterUserInteraction(val totalScore: Int)

class CheerMeterWidgetmodel internal constructor(sdk: EngagementSDK, private val scope: CoroutineScope, widgetData: MelmeTixWidget, onCompleted: (MelmeTixWidget) -> Unit) :
    WidgetModel(sdk, scope, widgetData, onCompleted) {
    val voteResults = Stream<VoteResult>()
    private var userInteraction: CheerMeterUserInteraction? = null

    fun getUserInteraction() = userInteraction

    fun submitVote(optionId: String) = interact(mapOf("option_id" to optionId)) { reply ->
        userInteraction = CheerMeterUserInteraction(reply.get("total_score")?.asInt ?: 0)
        val choices = reply.getAsJsonArray("choices")?.map {
            val choice = it.asJsonObject
            VoteResult.Choice(choice.get("id")?.asString, choice.get("vote_count")?.asInt)
        }
        scope.launch(kotlinx.coroutines.Dispatchers.Main) { voteResults.onNext(VoteResult(choices)) }
    }
}

data class ImageSliderUserInteraction(val magnitude: Float)

class ImageSliderWidgetModel internal constructor(sdk: EngagementSDK, scope: CoroutineScope, widgetData: MelmeTixWidget, onCompleted: (MelmeTixWidget) -> Unit) :
    WidgetModel(sdk, scope, widgetData, onCompleted) {
    var userInteraction: ImageSliderUserInteraction? = null
        private set
    private var finished = false

    fun lockInVote(magnitude: Double) {
        if (finished) return
        userInteraction = ImageSliderUserInteraction(magnitude.toFloat())
        interact(mapOf("magnitude" to magnitude))
    }

    /** Closes the widget: later votes are ignored. */
    fun finish() {
        finished = true
    }
}

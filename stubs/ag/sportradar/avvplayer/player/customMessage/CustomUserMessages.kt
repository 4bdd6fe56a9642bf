// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the config's texts by key,
// built by the SDK's CustomUserMessageParser.
package ag.sportradar.avvplayer.player.customMessage

class CustomUserMessages private constructor(private val messages: Map<String, String>) {

    /**
     * An unknown key gives an empty text.
     */
    fun getMessageByKey(key: String): String = messages[key].orEmpty()

    class Builder {
        private val messages = mutableMapOf<String, String>()

        fun addMessage(key: String, message: String): Builder = apply { messages[key] = message }

        fun build() = CustomUserMessages(messages.toMap())
    }
}

/*
 * Copies each key of the optional "customUserMessages" object into the message builder. A missing
 * object gives an empty result.
 */
package ag.sportradar.avvplayer.player.customMessage

import org.json.JSONObject

class CustomUserMessageParser {
	fun parse(jsonObject: JSONObject): CustomUserMessages {
		val customMessagesBuilder = CustomUserMessages.Builder()

		val customUserMessages = jsonObject.optJSONObject("customUserMessages")
		if (customUserMessages != null) {
			val keys = customUserMessages.keys()
			while (keys.hasNext()) {
				val key = keys.next()
				var message = ""
				val value = customUserMessages[key]
				// Any value that is not a string is still added under its key, with an empty
				// message.
				if (value is String) {
					message = value
				}
				customMessagesBuilder.addMessage(key, message)
			}
		}
		return customMessagesBuilder.build()
	}
}

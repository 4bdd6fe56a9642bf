// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): headers and an optional JSON
// body of a request the player sends.
package ag.sportradar.avvplayer.task.http

import org.json.JSONObject

class AVVPostRequestData(val headers: Map<String, String>, val body: JSONObject? = null)

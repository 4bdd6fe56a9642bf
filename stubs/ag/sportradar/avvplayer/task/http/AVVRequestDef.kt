// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): a request of the config (url
// and request data).
package ag.sportradar.avvplayer.task.http

class AVVRequestDef(val url: String, var requestData: AVVPostRequestData?)

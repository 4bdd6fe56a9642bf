// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): a config source, the URL the
// player loads its config from.
package ag.sportradar.avvplayer.config

class AVVConfigUrl(val url: String)

// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the premium features the app
// can deny.
package ag.sportradar.avvplayer.player.feature

enum class AVVFeatureType { DVR, HD, CASTING, FEWER_ADS }

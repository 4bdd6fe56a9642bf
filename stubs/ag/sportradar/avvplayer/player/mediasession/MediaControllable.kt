// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the media controls the player
// hands to its control overlay (the app calls none of them).
package ag.sportradar.avvplayer.player.mediasession

interface MediaControllable

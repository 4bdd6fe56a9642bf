// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the player's colours.
package ag.sportradar.avvplayer.player.skin

import android.graphics.Color

class Skin(val colors: Colors = Colors()) {

    class Colors(val labelActive: SkinColor = SkinColor(Color.WHITE))

    class SkinColor(val graphicalColor: Int)
}

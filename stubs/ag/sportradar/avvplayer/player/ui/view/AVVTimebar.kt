// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the player's time bar view.
package ag.sportradar.avvplayer.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AVVTimebar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the base of the Cast mini
// controller fragment; the app gives the layout and its views. The stand-in player never casts, so
// the controller stays hidden.
package ag.sportradar.avvplayer.player.chromecast.widgets

import ag.sportradar.avvplayer.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment

abstract class AVVAbsCastMiniController : Fragment() {

    class DrawableSet(val playIconRes: Int, val pauseIconRes: Int)

    abstract fun getLayoutId(): Int
    abstract fun getPlayPause(rootView: View): ImageView?
    abstract fun getProgressBar(rootView: View): ProgressBar?
    abstract fun getTitleTextView(rootView: View): TextView?
    abstract fun getIconImageView(rootView: View): ImageView?
    abstract fun getSubTitleTextView(rootView: View): TextView?
    abstract fun setDrawables(drawableSet: DrawableSet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(getLayoutId(), container, false)
        setDrawables(DrawableSet(R.drawable.ic_avv_play, R.drawable.ic_avv_pause))
        getPlayPause(rootView)?.setImageResource(R.drawable.ic_avv_play)
        rootView.visibility = View.GONE
        return rootView
    }
}

package app.lorrevan.loader

import android.view.View
import com.torsano.domain.Story

// Told when a row cell is tapped (LorreVanViewModel).
interface LorreVanListener {
    fun onStoryClicked(story: Story, itemView: View)
}

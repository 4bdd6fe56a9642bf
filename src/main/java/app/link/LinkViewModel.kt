package app.link

import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData

import app.story.ui.KoinViewModel

import com.torsano.ui.link.LinkEvent

class LinkViewModel(
    val linkUrl: String,
    @ColorInt val primaryColor: Int
) : KoinViewModel() {
    val linkData = MutableLiveData<LinkData>()
    /**
     * Uses the LinkEvent from com.torsano.ui.link, not the app.story one.
     */
    val linkUiState = MutableLiveData<LinkEvent>()
}

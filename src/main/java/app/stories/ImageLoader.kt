package app.stories

import androidx.lifecycle.MutableLiveData
import com.torsano.domain.Story

// The stories row's stories, posted by StoriesLoader after each refresh.
class ImageLoader {
    val storiesLiveData = MutableLiveData<List<Story>>()
}

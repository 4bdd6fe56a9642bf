/*
 * Keeps a cached list of the user's saved videos and a loading flag in sync with the repository.
 * Each refresh restarts a fetch whose result feeds a mediator that observers read. Add and remove
 * calls run on the given scope and context, report progress through the shared loading flag, then
 * update the cache or trigger a new fetch.
 */
package ag.sportradar.spott.mpp.mylist

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.api.pojo.MPPMyListResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

abstract class MyListBaseProvider(
    internal val repository: MPPApiRepository,
    private val scope: CoroutineScope = GlobalScope,
    private val scopeContext: CoroutineContext = Dispatchers.IO
) : MyListProvider {

    /**
     * Holds the time of the last refresh request. Each new value restarts the fetch below,
     * starting from zero at construction.
     */
    private val refreshState = MutableLiveData(0L)

    internal val _loadingState = MutableStateFlow(false)
    override val myListLoadingState: StateFlow<Boolean> get() = _loadingState

    private val responseList: LiveData<MPPMyListResponse> =
        refreshState.switchMap {
            // switchMap drops the previous flow whenever a new refresh arrives, so only the latest
            // request's result reaches the cache.
            flow {
                _loadingState.value = true
                emit(repository.getMyList())
            }
                .catch {
                    Timber.e(it)
                    // A failed fetch is logged and replaced by an empty response, so observers see
                    // an empty list rather than an error.
                    emit(MPPMyListResponse(emptyList()))
                }
                .onEach {
                    _loadingState.value = false
                }
                .asLiveData()
        }

    /**
     * Mirrors each fetched response but can also be overwritten locally by manageVideo, without a
     * new fetch.
     */
    protected val _myList = MediatorLiveData<MPPMyListResponse>().apply {
        addSource(responseList) {
            value = it
        }
    }

    /**
     * Each read of this property builds a new mapped LiveData that exposes only each entry's
     * content.
     */
    override val myList: LiveData<List<Video>>
        get() = _myList.map { response ->
            response.data.map { it.content }
        }

    // Response cache management

    private fun manageVideo(video: Video) {
        val oldValue = _myList.value
        if (oldValue != null) {
            // Entries match by equality of their content with the given video, not by id.
            val oldVideo = oldValue.data.find { it.content == video }
            if (oldVideo != null) {
                val mutableVideos = oldValue.data.filter { it != oldVideo }
                // postValue is used because this runs on the launched coroutine's context rather
                // than the main thread.
                _myList.postValue(
                    oldValue.copy(data = mutableVideos)
                )
                Timber.d("Caching video removal")
                return
            }
        }
        // When the video is not cached, as after a successful add, the cache is rebuilt by a full
        // fetch.
        refresh()
    }

    private fun isVideoPresent(video: Video) =
        _myList.value?.data?.any { it.content == video } == true

    // Interface methods

    override fun refresh() {
        refreshState.postValue(System.currentTimeMillis())
    }

    override fun addContractToMyList(contract: String) {
        _loadingState.value = true
        // Repository failures are logged and not rethrown, so callers learn of them only through
        // the list staying unchanged.
        scope.launch(scopeContext) {
            try {
                repository.addContractToMyList(contract)
                refresh()
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // The flag is cleared whether the call succeeded or failed.
                _loadingState.value = false
            }
        }
    }

    override fun addToMyList(video: Video) {
        if (isVideoPresent(video)) {
            Timber.d("Video already present in MyList")
            return
        }

        _loadingState.value = true
        scope.launch(scopeContext) {
            try {
                repository.addToMyList(video.id)
                // The video was absent before the add, so this normally falls through to
                // refresh().
                manageVideo(video)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                _loadingState.value = false
            }
        }
    }

    override fun removeFromMyList(video: Video) {
        if (!isVideoPresent(video)) {
            Timber.d("There's no such video in MyList to be deleted")
            return
        }

        _loadingState.value = true
        scope.launch(scopeContext) {
            try {
                repository.removeFromMyList(video.id)
                // The video was present, so it is dropped from the cache locally without
                // refetching.
                manageVideo(video)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                _loadingState.value = false
            }
        }
    }
}

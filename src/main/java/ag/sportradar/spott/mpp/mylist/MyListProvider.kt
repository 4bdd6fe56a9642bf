/*
 * Declares the contract for the user's saved video list: an observable list, a module page and a
 * loading flag, plus add, remove and refresh operations.
 */
package ag.sportradar.spott.mpp.mylist

import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.Video
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow

interface MyListProvider {

    val myList: LiveData<List<Video>>

    val myListModule: LiveData<ModulesPage>

    val myListLoadingState: StateFlow<Boolean>

    fun addToMyList(video: Video)

    fun addContractToMyList(contract: String)

    fun removeFromMyList(video: Video)

    fun refresh()
}

/*
 * Fetches the polls for the given ids and keeps the latest result in polls. The call suspends
 * until PollsCallback resumes it.
 */
package app.stories

import api.ApiService
import com.torsano.domain.PollDto
import kotlin.coroutines.suspendCoroutine

class PollRepository(authorizedApiService: ApiService) {
    private val apiService = authorizedApiService
    var polls: List<PollDto> = listOf()

    suspend fun fetchPolls(ids: List<String>) {
    polls = suspendCoroutine { cont ->
        apiService.getPolls(ids).enqueue(PollsCallback(cont))
    }
  }
}

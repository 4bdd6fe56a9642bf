/*
 * Declares the stories HTTP endpoints for Retrofit; each method only builds a Call, and no request
 * is sent until the caller executes or enqueues it.
 */
package api

import com.torsano.domain.AdDto
import com.torsano.domain.PollDto
import com.torsano.domain.SettingsDto
import com.torsano.domain.StoryDto
import com.torsano.domain.UserActivity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// The stories API (paths relative to the base URL, setting ln.baseUrl.stories).
interface ApiService {
    @GET("settings")
    fun settingsCall(): Call<SettingsDto?>

    @GET("stories")
    fun getStories(): Call<List<StoryDto>>

    /**
     * A List query repeats the key for each element, so ids of [a, b] are sent as ids=a&ids=b, and
     * an empty list sends no ids parameter.
     */
    @GET("polls")
    fun getPolls(@Query("ids") ids: List<String>): Call<List<PollDto>>

    @GET("ads")
    fun getAds(): Call<List<AdDto>>

    /**
     * answerId is URL-encoded into the path, and Call<Void> discards any response body.
     */
    @POST("votes/{answerId}")
    fun vote(@Path("answerId") answerId: String): Call<Void>

    @POST("activities")
    fun postActivity(@Body activity: UserActivity): Call<Void>
}

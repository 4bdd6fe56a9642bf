/*
 * Background worker that sends queued user and tracking activities. doWork loads them from the
 * interaction service, and runActivity dispatches each one by type, either to an API post or to a
 * tracking-pixel GET. Each success is removed from the queue at once. Failures stay queued for a
 * later run, unless more than MAX_FAILED_REQUESTS fail in one run, in which case all of them are
 * dropped.
 */
package com.torsano.services.interactions.jobs

import identity.Identifiable
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiService
import com.torsano.domain.TrackingActivity
import com.torsano.domain.UserActivity
import app.di.getKoin
import interaction.InteractionService
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

open class ActivityJob(context: Context, params: WorkerParameters) : CoroutineWorker(context.applicationContext, params) {

    override suspend fun doWork(): Result {
        return try {
            Log.d("ActivityJob", "$id STARTED")
            val interactionService = getKoin().get<InteractionService>()
            val activities = interactionService.getActivities()
            // Failures are kept for the threshold check, while successes are collected only for
            // the log count.
            val failedRequests = mutableListOf<Long>()
            val successfulRequests = mutableListOf<Long>()
            activities.forEach { activity ->
                val result = runActivity(activity)
                if (result) {
                    interactionService.removeActivities(listOf(activity.id))
                    successfulRequests.add(activity.id)
                } else failedRequests.add(activity.id)
            }
            // The check is strictly greater: with 15 failures all of them stay queued, and with 16
            // all 16 are removed.
            if (failedRequests.size > MAX_FAILED_REQUESTS) {
                Log.d(
                    "ActivityJob",
                    "$id max threshold reached, deleting ${failedRequests.size} unsuccessful activities"
                )
                interactionService.removeActivities(failedRequests)
            }
            Log.d(
                "ActivityJob",
                "$id FINISHED, success rate for activity events:  ${successfulRequests.size}/${activities.size} "
            )
            Result.success()
        } catch (t: Throwable) {
            Log.e("ActivityJob", "$id FAILED", t)
            Result.failure()
        }
    }

    /**
     * Returns true only for a successful response. Any other Identifiable type counts as failed,
     * so it stays queued until the threshold drops it.
     */
    fun runActivity(activity: Identifiable): Boolean =
        when (activity) {
            is UserActivity -> run {
                val apiService = getKoin().get<ApiService>()
                try {
                    apiService.postActivity(activity).execute().isSuccessful
                } catch (e: Exception) {
                    Log.e("ActivityJob", "runAsUserJob network exception", e)
                    false
                }
            }
            is TrackingActivity -> runTrackingPixelJob(activity)
            else -> false
        }

    fun runTrackingPixelJob(activity: TrackingActivity): Boolean =
        try {
            val call = newPixelCall(activity.trackingPixelUrl)
            // use closes the response after its status is read.
            call.execute().use { it.isSuccessful }
        } catch (e: Exception) {
            Log.e("ActivityJob", "runAsTrackingPixelJob network exception", e)
            false
        }

    fun newPixelCall(s: String): Call =
        Request.Builder()
            .url(s)
            .get()
            .build()
            .let { getKoin().get<OkHttpClient>().newCall(it) }


    companion object {
        private const val MAX_FAILED_REQUESTS = 15
    }
}

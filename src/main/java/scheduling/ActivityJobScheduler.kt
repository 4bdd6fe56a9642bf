/*
 * Schedules ActivityJob with WorkManager as unique work named "ActivityJob". It runs only on a
 * connected network, and retries back off exponentially starting at 10 s.
 */
package scheduling

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.torsano.services.interactions.jobs.ActivityJob
import java.util.concurrent.TimeUnit

class ActivityJobScheduler(private val context: Context) : FileStore {

    override fun enqueue(append: Boolean) {
        // APPEND chains this request after any pending ActivityJob work; KEEP drops the new
        // request if unique work is already pending or running.
        val policy = if (append) {
            ExistingWorkPolicy.APPEND
        } else {
            ExistingWorkPolicy.KEEP
        }

        val activityJob = OneTimeWorkRequestBuilder<ActivityJob>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(0, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10 * 1000, TimeUnit.MILLISECONDS)
            .build()
        // The unique name makes repeated enqueue calls share one work chain instead of stacking
        // independent jobs.
        WorkManager.getInstance(context.applicationContext.applicationContext).enqueueUniqueWork(
            "ActivityJob",
            policy,
            activityJob
        )
    }
}

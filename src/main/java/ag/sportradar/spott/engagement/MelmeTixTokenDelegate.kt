/*
 * Adds a suspending prepare step to the engagement SDK's access-token delegate.
 */
package ag.sportradar.spott.engagement

import com.melmetix.engagementsdk.core.AccessTokenDelegate

interface MelmeTixTokenDelegate : AccessTokenDelegate {
    suspend fun prepare()
}

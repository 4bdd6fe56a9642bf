/*
 * For each emitted user, this unsubscribes the rewards object from that user's widget channel. A
 * null channel is turned into a string with orEmpty before the call.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.widget.services.messaging.MelmeTixEventMessagingService
import kotlinx.coroutines.flow.FlowCollector

internal class UnsubscribeRewardEventsCollector(private val rewards: Rewards): FlowCollector<Pair<MelmeTixUser, Any?>> {
    override suspend fun emit(value: Pair<MelmeTixUser, Any?>) {
        MelmeTixEventMessagingService.unsubscribeWidgetChannel(
            value.first.subscribeChannel.orEmpty(),
            rewards
        )
    }
}

/*
 * For each emitted user, this serializes a transfer request and POSTs it to that user's transfer
 * URL. The request carries the user's access token and goes through the rewards data client. The
 * Result is handed to the callback. Nothing else is kept between emissions, so each user produces
 * at most one request.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.gson
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each emitted user triggers one POST that transfers amount of rewardItemId to recipientProfileId.
 * The outcome goes to melmeTixCallback.
 */
internal class TransferAmountCollector(private val recipientProfileId: String, private val amount: Int, private val rewardItemId: String, private val rewards: Rewards, private val melmeTixCallback: MelmeTixCallback<TransferRewardItem>) :
    FlowCollector<Pair<MelmeTixUser, Any?>> {
    override suspend fun emit(value: Pair<MelmeTixUser, Any?>) {
        // A user without a rewardItemTransferUrl is skipped, and the callback is not invoked at
        // all.
        value.first.rewardItemTransferUrl?.let {
            // The request body is serialized with the shared gson instance and sent with the
            // application/json media type.
            val transferRewardItemRequest = gson.toJson(
                TransferRewardItemRequest(
                    recipientProfileId = recipientProfileId,
                    amount = amount,
                    rewardItemId = rewardItemId
                )
            ).toRequestBody("application/json".toMediaTypeOrNull())
            // The final false argument makes error results report only the "detail" field of the
            // error JSON rather than the whole object.
            val result: Result<TransferRewardItem> = safeRemoteApiCall {
                fetchTransferReward(
                    it.toHttpUrl(),
                    RequestType.POST,
                    transferRewardItemRequest,
                    value.first.accessToken,
                    rewards.dataClient,
                    false
                )
            }
            // Both Success and Error results reach the callback through processResult.
            melmeTixCallback.processResult(result)
        }
    }
}

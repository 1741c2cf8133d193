/*
 * Drives a red-packet claim as one cold flow. Each stage takes the previous stage's Result and
 * rethrows its exception on failure; otherwise it does its own network work and emits a new
 * Result. The packet detail is checked first, then the packet is claimed and that transaction
 * awaited. Next the claimed amount is submitted under a scope built from the sender key and
 * awaited again, and finally the chat message is marked and stored. errorLiveData holds a stage
 * number throughout, and nothing runs until the terminal collect.
 */
package app.redpacket.backing

import app.address.MiscUtils
import app.chain.Transaction
import app.chat.data.ChatMessage
import app.chat.data.MessageUtils
import app.common.AppException
import app.net.ContextRunner
import app.message2.MessageSubscription
import app.redpacket.ReceiveRedPacketParams
import app.redpacket.RedPacketDetail
import result.Result
import chat.error.StateException
import com.bravarex.chat.core.data.bean.MessageAction
import com.bravarex.chat.redpacket.ui.RedPacketViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import prefs.PrefsHelper

/**
 * Receives a red packet.
 *
 *   Step 1: emit(if (now - msg.timestamp < 10s) Result.Success(EMPTY)
 *                else fetchRedPacketDetail(packetId)).
 *   Step 2: queryReceiveRecord(ownAddress, packetId), then expiry and status checks;
 *           each failed check throws StateException.
 *   Step 3: claimRedPacket(params), then retry(2000, 800, 20, isTypeTwo) { awaitTransaction(txHash) }.
 *   Step 4: queryReceiveRecord again, submitClaim(coinType, key, channelId, amount),
 *           then retry(2000, 800, isTypeTwo) { awaitTransaction(txHash) }.
 *   Step 5: on success the message status becomes 5, UPDATE_CONTENT is sent, the message is stored
 *           and the claim result LiveData is emitted.
 *   Collector: errorLiveData=6; on success packetId goes to receiveResultLiveData;
 *              on StateException.state == 5 the message is updated and stored; every error goes to receiveErrorLiveData.
 */
internal suspend fun RedPacketViewModel.receiveRedPacketContinuation(message: ChatMessage, params: ReceiveRedPacketParams) {
    // Stage numbers are written in order: 1 at start, 2 before claiming, 3 while awaiting the
    // claim, 4 before submitting, 5 while awaiting the submit, and 6 when finished either way.
    errorLiveData.value = 1

    flow {
        val now = System.currentTimeMillis()
        val msgTime = message.datetime
        // A message younger than 10 s is not fetched; an empty detail is used instead.
        if (now - msgTime < 10_000L) {
            emit(Result.Success(RedPacketDetail.EMPTY))
        } else {
            emit(repository.fetchRedPacketDetail(params.packetId))
        }

    }.transform { unwrapped ->
        if (unwrapped is Result.Success) {
            val detail = unwrapped.value
            val claimer = session.address ?: ""

            // The record query runs before the expiry and status checks, so its state 5 failure
            // takes precedence over expiry; the catch block turns state 5 into a stored message
            // update.
            val recordCheck = repository.api.queryReceiveRecord(claimer, params.packetId)
            if (recordCheck is Result.Success && !recordCheck.value.isReceived()) {
                throw StateException(5, "红包已领取")
            }
            if (MiscUtils.isExpired(detail)) {
                throw StateException(4, "红包已过期")
            }
            // Only status 1 lets the claim go on. Statuses 2 and 3 have their own states, and any
            // other value is thrown with itself as the state, so a status of 5 also reaches the
            // catch block's message update.
            when (detail.status) {
                1 -> Unit
                2 ->
                    throw StateException(2, "红包已领完")
                3 ->
                    throw StateException(3, "红包已退回")
                else ->
                    throw StateException(detail.status, "未知的红包状态")
            }

            errorLiveData.value = 2
            val claimOutcome = repository.api.claimRedPacket(params)
            // A non-success claim stops the flow here, and its exception passes to catch
            // unchanged.
            if (claimOutcome !is Result.Success) {
                throw claimOutcome.exception()
            }
            errorLiveData.value = 3

            val claimResult: Result<Transaction> = ContextRunner.retry(
                2000L,
                800L,
                20,
                { tx: Transaction -> tx.receipt?.ty == 2 }
            ) { claimTxSource.awaitTransaction(claimOutcome.value) }
            // The awaited transaction's Result is emitted whether or not it succeeded; the next
            // stage rethrows a failure.
            emit(claimResult)
        } else {
            throw unwrapped.exception()
        }

    }.transform { unwrapped ->
        if (unwrapped is Result.Success) {
            val claimer = session.address ?: ""
            // The amount submitted below comes from this second record lookup, not from the packet
            // detail; a failed lookup aborts with code 2.
            val recordCall = repository.api.queryReceiveRecord(claimer, params.packetId)
            if (recordCall is Result.Success) {
                // Record exists — proceed.
            } else {
                throw AppException("红包记录查询失败", 2)
            }

            errorLiveData.value = 4

            // Scope example: key "user.p.x" with coinType 0 gives "user.p.x.coins", and with any
            // other coinType gives "user.p.x.token"; a key without that prefix gives just "coins"
            // or "token".
            val isCoinsScope = message.msg.coinType == 0
            val scope = message.msg.senderUserKey
                ?.let { base ->
                    if (base.startsWith("user.p.")) {
                        base + (if (isCoinsScope) ".coins" else ".token")
                    } else null
                }
                ?: (if (isCoinsScope) "coins" else "token")
            val payer = message.msg.senderUserKey!!
            val cacheKey = PrefsHelper.buildKey(payer, "redpacket")
            val convId = message.msg.channelId!!

            val submit: Result<String> = repository.submitClaim(
                scope, cacheKey, convId, recordCall.value.amount
            )
            if (submit !is Result.Success) {
                throw submit.exception()
            }
            errorLiveData.value = 5

            // Same retry as after the claim, but with the count argument left to its default.
            val claimTxRetry: Result<Transaction> = ContextRunner.retry(
                2000L,
                800L,
                predicate = { tx: Transaction -> tx.receipt?.ty == 2 }
            ) { claimTxSource.awaitTransaction(submit.value) }
            emit(claimTxRetry)
        } else {
            throw unwrapped.exception()
        }

    }.transform { unwrapped ->
        if (unwrapped is Result.Success) {
            // Status 5 matches what the catch block writes for state 5, so both paths update the
            // message in memory, announce it to subscribers, then persist it.
            message.msg.redPacketStatus = 5
            MessageSubscription.sendEvent(MessageAction.UPDATE_CONTENT, message)
            pService.messageDao().insert(MessageUtils.toEntity(message))
            // The emitted value is ignored by collect, which posts params.packetId instead.
            emit(mClaimResult)
        } else {
            // Reaching here means the claim went through but the second awaited transaction
            // failed, and that exception's message is appended.
            throw AppException("红包领取成功，未能提取到钱包：${unwrapped.exception().message}", 2)
        }

    }.catch { error ->
        errorLiveData.value = 6
        // Only state 5 touches the message; every error, state 5 included, is still posted to
        // mReceiveErrorLiveData.
        if (error is StateException && error.state == 5) {
            message.msg.redPacketStatus = 5
            MessageSubscription.sendEvent(MessageAction.UPDATE_CONTENT, message)
            pService.messageDao().insert(MessageUtils.toEntity(message))
        }
        mReceiveErrorLiveData.value = error

    }.collect {
        errorLiveData.value = 6
        mReceiveResultLiveData.value = params.packetId
    }
}

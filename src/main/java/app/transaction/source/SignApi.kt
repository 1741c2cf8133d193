/*
 * Contract calls to submit a signature or fetch a signing result, each taking a ContractRequest
 * body.
 */
package app.transaction.source

import app.chat.target.TransactionResult
import contract.ContractRequest
import contract.ContractResponse

interface SignApi {
    suspend fun submitSignature(body: ContractRequest): ContractResponse<String>

    suspend fun getSignResult(body: ContractRequest): ContractResponse<TransactionResult>

}

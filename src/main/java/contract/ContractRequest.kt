/*
 * Serializable request whose jsonrpc, id, method and params are fixed at construction.
 */
package contract

import java.io.Serializable

data class ContractRequest(
    private val jsonrpc: String?,
    private val id: Int,
    private val method: String?,
    private val params: List<Any>
) : Serializable

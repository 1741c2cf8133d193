/*
 * Serializable response carrying an id, an optional result and an error string; it counts as
 * success when error is null or empty.
 */
package contract

import java.io.Serializable

data class ContractResponse<T>(
    private val id: Int,
    private val result: T?,
    private val error: String?,
) : Serializable {

    fun getError(): String? {
        return error
    }

    fun getResult(): T? {
        return result
    }
    fun isSuccess() = error.isNullOrEmpty()
}

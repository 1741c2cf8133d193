/*
 * Holds the execer, function name and payload of a serializable contract call; subclasses inherit
 * these setters, and no getters are declared here.
 */
package contract

import java.io.Serializable

abstract class ContractCommand : Serializable {

    private var execer: String? = ""

    private var funcName = ""

    private var payload: Any? = null

    fun setExecer(execer: String?) {
        this.execer = execer
    }

    fun setFuncName(funcName: String) {
        this.funcName = funcName
    }

    fun setPayload(payload: Any?) {
        this.payload = payload
    }
}

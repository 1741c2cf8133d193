/*
 * Names the three outcomes a call can end with: success, failure and abort.
 */
package callresult

enum class CallResult {
    SUCCESS, FAIL, ABORT
}

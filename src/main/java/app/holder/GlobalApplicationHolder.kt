/*
 * Process-wide slot for an ApplicationHolder, null until some code assigns one.
 */
package app.holder

object GlobalApplicationHolder {
    var current: ApplicationHolder? = null
}

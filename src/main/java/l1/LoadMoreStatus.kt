/*
 * Four load-more states: Complete, Loading, Fail and End.
 */
package l1

enum class LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}

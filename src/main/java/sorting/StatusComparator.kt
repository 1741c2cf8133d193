/*
 * Orders recent messages with pinned entries ahead of the rest, and the newest time first within
 * each group.
 */
package sorting

import app.chat.data.RecentMsg

/**
 * 置顶逻辑比对器
 */
class StatusComparator : Comparator<RecentMsg> {
    override fun compare(left: RecentMsg, right: RecentMsg): Int {
        // A normal message ranks 2 even if pinned; only a message that is not normal but is pinned
        // gets 1.
        val leftBit = if (left.isNormal) {
            2
        } else if (left.isPinned) {
            1
        } else 2
        val rightBit = if (right.isNormal) {
            2
        } else if (right.isPinned) {
            1
        } else 2

        return if (leftBit < rightBit) {
            -1
        } else if (leftBit > rightBit) {
            1
        } else {
            val leftTime = left.getTime()
            val rightTime = right.getTime()

            if (leftTime > rightTime) {
                -1
            } else if (leftTime < rightTime) {
                1
            } else {
                0
            }
        }
    }
}

/*
 * Sorts ChatTarget entries into sections with a stateless comparator that falls back step by step
 * from priority to section key, then pinyin initial, then the characters of the name.
 */
package sorting

/**
 * What [PriorityComparator] sorts by: a priority (higher first), the letter section [key] ("#" last), the
 * name's [pinyin] and the [name]. (app.chat.target.ChatTarget is the chat's (channel, id) pair, another thing.)
 */
interface ChatTarget {
    fun priority(): Int
    fun key(): String
    fun name(): String
    fun pinyin(): String
}

/**
 * 先按优先级，再按 ChatTarget 的 key 进行分组分类排序
 */
class PriorityComparator : Comparator<ChatTarget> {

    override fun compare(o1: ChatTarget, o2: ChatTarget): Int {
        // When the priorities differ, none of the other checks run; the larger priority returns
        // -1, so it sorts first.
        return if (o1.priority() == o2.priority()) {
            if (o1.key() == "#" && o2.key() == "#") o1.name().compareTo(o2.name())
            else if (o2.key() == "#") -1
            else if (o1.key() == "#") 1
            else if (o1.key() == o2.key()) {
                val pinyin1 = o1.pinyin()
                val pinyin2 = o2.pinyin()
                // Only the first code point of each pinyin is compared, so both pinyin strings
                // must be non-empty or codePointAt throws.
                if (pinyin1.codePointAt(0) == pinyin2.codePointAt(0)) {
                    var i = 0
                    val s1 = o1.name()
                    val s2 = o2.name()
                    // Walks both names in step; a name that is a prefix of the other sorts first,
                    // for example "ab" against "abc" returns -1 at i = 2.
                    while (s1.length > i || s2.length > i) {
                        if (s1.length <= i) {
                            return -1
                        } else if (s2.length <= i) {
                            return 1
                        } else if (s1[i] != s2[i]) {
                            return s1.substring(i, i + 1).compareTo(s2.substring(i, i + 1))
                        } else {
                            i++
                        }
                    }
                    0
                } else {
                    pinyin1.codePointAt(0) - pinyin2.codePointAt(0)
                }
            } else {
                o1.key().compareTo(o2.key())
            }
        } else if (o1.priority() > o2.priority()) {
            -1
        } else 1
    }
}

package strings

/**
 * Mnemonic words as walletapi reads them. Chinese words are single characters: whatever spaces,
 * zero-width spaces and line breaks the input holds, the characters come out one space apart
 * ("助记 词" gives "助 记 词"). Text that does not start with a Chinese character is returned as
 * given; an empty text gives "".
 */
fun String.formatMnemonic(): String {
    if (isEmpty()) return ""
    val first = replace("\u200B", "").take(1)
    if (!first.matches("[\u4e00-\u9fa5]+".toRegex())) return this
    return replace(" ", "").replace("\u200B", "").replace("\n", "")
        .toCharArray().joinToString(" ").trim()
}

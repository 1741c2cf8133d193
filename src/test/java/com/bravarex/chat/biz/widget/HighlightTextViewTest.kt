/*
 * Checks that HighlightTextView.highlightSearchText leaves the text unchanged and colours each
 * occurrence of the keyword, whatever its case, with a ForegroundColorSpan. One view is reused
 * across three calls, so the later calls also show that a new keyword, or a null one, replaces the
 * earlier spans instead of adding to them.
 */
package com.bravarex.chat.biz.widget

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search screens' results rest on this: every match of the keyword is coloured, whatever its case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HighlightTextViewTest {
    /**
     * Turns the view's ForegroundColorSpans into [start, end) pairs sorted by start, because
     * getSpans does not promise any order. Text that is not Spanned, such as a plain String, gives
     * an empty list, so unstyled text counts as no highlights.
     */
    private fun spans(view: HighlightTextView): List<Pair<Int, Int>> {
        val text = view.text as? Spanned ?: return emptyList()
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.getSpanStart(it) to text.getSpanEnd(it) }
            .sortedBy { it.first }
    }

    @Test
    fun highlightsEveryOccurrenceIgnoringCase() {
        val view = HighlightTextView(RuntimeEnvironment.getApplication())

        view.highlightSearchText("Bob, BOB and bobby", "bob")
        assertEquals("Bob, BOB and bobby", view.text.toString())
        // In "Bob, BOB and bobby", "Bob" sits at 0..3, "BOB" at 5..8 and the "bob" inside "bobby"
        // at 13..16, so matches inside longer words are coloured too.
        assertEquals(listOf(0 to 3, 5 to 8, 13 to 16), spans(view))

        // A null keyword on the same view must leave no span from the previous call.
        view.highlightSearchText("Bob", null)
        assertEquals("Bob", view.text.toString())
        assertEquals(emptyList<Pair<Int, Int>>(), spans(view))

        view.highlightSearchText("Alice", "bob")
        assertEquals(emptyList<Pair<Int, Int>>(), spans(view))
    }
}

/*
 * Shortens a string so it fits a multi-line TextView with an ellipsis at the start or in the
 * middle. setEllipsizedText lays out the full text with StaticLayout at the view's inner width and
 * records each line's start and end offsets. It cuts a first guess from those offsets, then
 * re-measures through createStaticLayout and drops words until the result fits maxLines. The view
 * must already be measured, since its width is read directly.
 */
package app.utils;

import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

public class EllipsizeUtils {


    /**
     * 在TextView上显示省略号
     */
    public static void setEllipsizedText(TextView textView, String str) {
        // Only START and MIDDLE are handled here; any other mode, or none, sets the text
        // unchanged.
        final TextUtils.TruncateAt ellipsize = textView.getEllipsize();
        if (ellipsize != TextUtils.TruncateAt.START && ellipsize != TextUtils.TruncateAt.MIDDLE) {
            textView.setText(str);
            return;
        }
        int maxLines = TextViewCompat.getMaxLines(textView);
        int availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Single-line views fall back to the plain text, as does a width smaller than the
        // horizontal padding.
        if (maxLines < 2 || availableWidth < 0) {
            textView.setText(str);
        } else {

            Layout layout = createStaticLayout(textView.getPaint(), str, availableWidth);
            int lineCount = layout.getLineCount();
            List<Point> starts = new ArrayList<>();
            for (int i = 0; i < lineCount; i++) {
                // Point x holds the line's start offset and y its end offset.
                starts.add(new Point(layout.getLineStart(i), layout.getLineEnd(i)));
            }
            if (starts.size() <= maxLines) {
                textView.setText(str);
            } else if (ellipsize == TextUtils.TruncateAt.START) {
                String trimmedStr = str.substring(Math.max(starts.get(starts.size() - maxLines).x + 1, 0));
                while (createStaticLayout(textView.getPaint(), ('\u2026' + trimmedStr), availableWidth).getLineCount() > maxLines) {
                    int spacePos = trimmedStr.indexOf(' ');
                    if (spacePos == -1) {
                        trimmedStr = trimmedStr.substring(1);
                    } else {
                        trimmedStr = trimmedStr.substring(spacePos + 1);
                    }
                }
                textView.setText("\u2026" + trimmedStr);
            } else {
                final int maxLinesBeforeEllipsis = (maxLines - 1) / 2;
                String startStr = str.substring(0, starts.get(maxLinesBeforeEllipsis).y - 1);
                String endStr = str.substring(starts.get(starts.size() - (maxLines - maxLinesBeforeEllipsis - 1)).x);
                while (createStaticLayout(textView.getPaint(), startStr + '\u2026' + endStr, availableWidth).getLineCount() > maxLines) {
                    int spacePos = endStr.indexOf(' ');
                    if (spacePos == -1) {
                        endStr = endStr.substring(1);
                    } else {
                        endStr = endStr.substring(spacePos + 1);
                    }
                }
                textView.setText(startStr + '\u2026' + endStr);
            }
        }
    }

    public static Layout createStaticLayout(TextPaint paint, CharSequence charSequence, int width) {
        // Spacing multiplier 1, no extra spacing, includePad true; both measurements use these
        // same settings.
        return new StaticLayout(charSequence, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
    }

}

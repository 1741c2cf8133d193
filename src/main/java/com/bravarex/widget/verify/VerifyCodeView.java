/*
 * Shows a digits-only EditText as a row of rounded boxes, one character per box, drawn entirely by
 * onDraw, which does not call the superclass, so the usual text never appears. A LengthFilter,
 * rebuilt whenever the length changes, caps the input at codeLength. onSelectionChanged keeps the
 * caret at the end, and onTextChanged compares the length before and after each edit so the
 * listener runs only when the text becomes full. onMeasure and onDraw share boxSize, so the
 * measured height and the drawn box agree for the resolved width.
 */
package com.bravarex.widget.verify;

import app.click.ClickDispatcher2;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bravarex.widget.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A digits-only input drawn as a row of boxes, one digit in each. It takes no more digits than it
 * has boxes, and reports the code to its listener each time the last box is filled (deleting a
 * digit and typing it again reports again).
 */
public class VerifyCodeView extends AppCompatEditText {
    private static final int DEFAULT_LENGTH = 6;
    private static final float BOX_DP = 44f;
    private static final float GAP_DP = 10f;
    private static final float STROKE_DP = 1f;
    private static final float CORNER_DP = 6f;

    private int codeLength = DEFAULT_LENGTH;
    @Nullable
    private Function2<? super View, ? super String, Unit> onCodeComplete;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float maxBox;
    private float gap;
    private float corner;
    private int boxColor;
    private int activeColor;

    public VerifyCodeView(@NonNull Context context) {
        this(context, null);
    }

    public VerifyCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maxBox = BOX_DP * density;
        gap = GAP_DP * density;
        corner = CORNER_DP * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(STROKE_DP * density);
        boxColor = ContextCompat.getColor(context, R.color.widget_code_box);
        activeColor = ContextCompat.getColor(context, R.color.widget_accent);
        setTextColor(ContextCompat.getColor(context, R.color.widget_text_primary));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        setBackground(null);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setOnClickListener(new ClickDispatcher2(this));
    }

    public int getCodeLength() {
        return codeLength;
    }

    /** Sets the number of boxes; a longer code already entered is cut to it. */
    public void setCodeLength(int length) {
        // boxSize and onMeasure divide and multiply by the length, so zero or less is refused.
        if (length < 1) {
            throw new IllegalArgumentException("code length must be at least 1: " + length);
        }
        codeLength = length;
        // A filter keeps its own maximum, so the old one is replaced rather than changed.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        CharSequence text = getText();
        if (text != null && text.length() > length) {
            // setText runs onTextChanged; cutting 8 digits to 6 goes from 8 to exactly 6, so the
            // listener is called with the first 6.
            setText(text.subSequence(0, length));
        }
        // The wanted width depends on the number of boxes, so layout is redone.
        requestLayout();
        invalidate();
    }

    /** Called with this view and the code each time all the boxes are filled. */
    public void setOnCodeCompleteListener(@Nullable Function2<? super View, ? super String, Unit> listener) {
        onCodeComplete = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView's constructor sets text before this class's fields are assigned.
        if (boxPaint == null) {
            return;
        }
        int length = text.length();
        // This is the length before the edit. With 5 digits, typing a sixth gives length 6,
        // lengthAfter 1 and lengthBefore 0, so before is 5 and the listener runs; replacing one
        // digit of a full code gives before 6 and no call.
        int before = length - lengthAfter + lengthBefore;
        if (length == codeLength && before != codeLength && onCodeComplete != null) {
            onCodeComplete.invoke(this, text.toString());
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are typed and deleted only at the end.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            // The resulting call back into this method finds the caret at the end and does nothing
            // more.
            setSelection(text.length());
        }
    }

    private float boxSize(int width) {
        // The room left after padding and gaps is shared out and capped at the full size: at
        // density 2 with 6 boxes, a 400px width with no padding gives (400 − 100) / 6 = 50px each.
        float fit = (width - getPaddingLeft() - getPaddingRight() - gap * (codeLength - 1)) / codeLength;
        return Math.max(0f, Math.min(maxBox, fit));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for full-size boxes; resolveSize keeps within the parent's limit, and the height
        // follows the box size at the granted width so the boxes stay square.
        int wanted = (int) Math.ceil(maxBox * codeLength + gap * (codeLength - 1))
                + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(boxSize(width)) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float size = boxSize(getWidth());
        float rowWidth = size * codeLength + gap * (codeLength - 1);
        // When the view is wider than the row, the row is centred; the next line centres it
        // vertically the same way.
        float left = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float top = getPaddingTop()
                + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        CharSequence text = getText();
        int entered = text == null ? 0 : text.length();
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // A stroke is drawn centred on the shape's edge, so insetting by half its width keeps it
        // inside the box's square.
        float inset = boxPaint.getStrokeWidth() / 2f;
        for (int i = 0; i < codeLength; i++) {
            float x = left + i * (size + gap);
            box.set(x + inset, top + inset, x + size - inset, top + size - inset);
            // The box the next digit goes into is drawn in the accent colour while focused.
            boxPaint.setColor(i == entered && isFocused() ? activeColor : boxColor);
            canvas.drawRoundRect(box, corner, corner, boxPaint);
            if (i < entered) {
                // Ascent is negative and descent positive, so subtracting their mean from the
                // box's centre puts the glyph's middle at that centre.
                float baseline = top + size / 2f - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(text, i, i + 1, x + size / 2f, baseline, textPaint);
            }
        }
    }

    /** A tap on the boxes focuses the input and opens the keyboard. */
    public static void handleClick(@NonNull VerifyCodeView self, @NonNull View view) {
        self.requestFocus();
        InputMethodManager imm = ContextCompat.getSystemService(self.getContext(), InputMethodManager.class);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard as a response to the tap rather than forcing it.
            imm.showSoftInput(self, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

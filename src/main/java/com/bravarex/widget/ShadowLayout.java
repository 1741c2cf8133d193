/*
 * Paints a white rounded card with a drop shadow behind the frame's children. The constructor
 * turns the dp constants into pixels, gives the paint its shadow layer, and grows the padding by
 * the shadow's reach so the children are laid out over the card. onDraw sizes the card from the
 * current width and height each time and draws it before the children.
 */
package com.bravarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A frame that lays its content on a white rounded card with a soft shadow beneath it. The shadow
 * needs room, so the frame adds it to the padding it was given.
 */
public class ShadowLayout extends FrameLayout {
    private static final float SHADOW_RADIUS_DP = 6f;
    private static final float SHADOW_DY_DP = 2f;
    private static final float CORNER_DP = 8f;

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float shadowRadius;
    private final float shadowDy;
    private final float corner;

    public ShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shadowRadius = SHADOW_RADIUS_DP * density;
        shadowDy = SHADOW_DY_DP * density;
        corner = CORNER_DP * density;
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(shadowRadius, 0f, shadowDy,
                ContextCompat.getColor(context, R.color.widget_shadow));
        // A shadow layer on a shape is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default; without this the card is never painted.
        setWillNotDraw(false);
        // At density 2 the radius is 12px and the drop is 4px, so the padding grows by 12 on three
        // sides and by 16 at the bottom, the same insets onDraw gives the card.
        int side = (int) Math.ceil(shadowRadius);
        setPadding(getPaddingLeft() + side, getPaddingTop() + side,
                getPaddingRight() + side, getPaddingBottom() + side + (int) Math.ceil(shadowDy));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        card.set(shadowRadius, shadowRadius, getWidth() - shadowRadius,
                getHeight() - shadowRadius - shadowDy);
        // A frame smaller than the shadow's insets gives an empty or inverted rectangle, which is
        // skipped.
        if (card.width() > 0 && card.height() > 0) {
            canvas.drawRoundRect(card, corner, corner, cardPaint);
        }
        super.onDraw(canvas);
    }
}

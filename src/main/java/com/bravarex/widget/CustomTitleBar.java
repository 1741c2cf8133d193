package com.bravarex.widget;

import app.click.ClickDispatcher2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravarex.widget.databinding.CustomTopTitleBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A screen's top bar: a back area at the start, the title in the middle and an action area at the
 * end (custom_top_title_bar). The back area is shown until a screen hides it; the action area once
 * the screen gives it an action, unless the screen has set its visibility. A click on either goes
 * to the listener the screen set for it.
 */
public class CustomTitleBar extends FrameLayout {
    private final CustomTopTitleBarBinding binding;
    private boolean rightVisibilitySet;

    public CustomTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CustomTopTitleBarBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Nullable
    public CharSequence getTitle() {
        return binding.tvMiddle.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        binding.tvMiddle.setText(title);
    }

    public void setLeftVisible(boolean visible) {
        binding.layoutLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightVisible(boolean visible) {
        rightVisibilitySet = true;
        binding.layoutRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The back area's click; null removes it. */
    public void setOnLeftClickListener(@Nullable Function1<? super View, Unit> listener) {
        setAreaListener(binding.layoutLeft, listener);
    }

    /** The action area's click; null removes it. */
    public void setOnRightClickListener(@Nullable Function1<? super View, Unit> listener) {
        setAreaListener(binding.layoutRight, listener);
        if (!rightVisibilitySet) binding.layoutRight.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /** The word of the action area, beside its icon. */
    public void setRightText(@Nullable CharSequence text) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(text == null ? GONE : VISIBLE);
    }

    private static void setAreaListener(View area, @Nullable Function1<? super View, Unit> listener) {
        if (listener == null) {
            area.setOnClickListener(null);
        } else {
            area.setOnClickListener(new ClickDispatcher2(listener));
        }
    }

    /** Passes a click on one of the bar's areas to the screen's listener. */
    public static void handleClick(@NonNull Function1<? super View, Unit> listener, @NonNull View view) {
        listener.invoke(view);
    }
}

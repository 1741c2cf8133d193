package com.bravarex.chat.biz.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Fades pages as they slide: the centred page is opaque, and a page fades out as it moves
 * towards one page-width off centre. Serves both ViewPager and ViewPager2.
 */
class FadePageTransformer : ViewPager.PageTransformer, ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = (1f - abs(position)).coerceIn(0f, 1f)
    }
}

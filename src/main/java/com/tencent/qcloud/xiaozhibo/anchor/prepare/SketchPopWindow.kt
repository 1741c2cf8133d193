/*
 * Shows a focusable, wrap-content popup built from an inflated layout. On each showAtLocation it
 * plays a 200 ms scale-in animation.
 */
package com.tencent.qcloud.xiaozhibo.anchor.prepare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow

class SketchPopWindow(private val context: Context, private val layoutId: Int) : PopupWindow() {

    init {
        init()
    }

    private fun createInAnimation(): Animation {
        // Scales from 0 to 1 on both axes around pivot (1, 0) of its own size, the top-right
        // corner, so the content grows out from there.
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        scaleAnimation.duration = 200
        scaleAnimation.interpolator = DecelerateInterpolator()
        return scaleAnimation
    }

    private fun init() {
        val editLayout = LayoutInflater.from(context).inflate(layoutId, null)
        contentView = editLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Only this show method plays the animation; showAsDropDown shows the content without it.
        contentView.startAnimation(createInAnimation())
    }
}

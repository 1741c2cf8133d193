package com.tencent.qcloud.xiaozhibo.anchor.prepare

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame around the live cover on the prepare screen. */
class ShadowContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

package com.tencent.qcloud.xiaozhibo.audience

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** An on/off switch (the prepare screen's location). */
class TCCustomSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)

package util

import androidx.fragment.app.Fragment
import app.ui.ext.ToastUtils

fun Fragment.toast(resId: Int) = ToastUtils.show(this, resId)

/*
 * Toast shortcuts: a fragment shows a string resource, a context shows text.
 */
package util

import androidx.fragment.app.Fragment
import app.ui.ext.ToastUtils

fun Fragment.toast(resId: Int) = ToastUtils.show(this, resId)

fun toast(context: android.content.Context, text: String) = ToastUtils.show(context, text)

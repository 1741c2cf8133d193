/*
 * A routed screen that, after ARouter fills in the device name and login time from its intent,
 * shows a notice that can't be cancelled, saying the account signed in on that device. The
 * dialog's only button uses ActivityRouteCallback as its listener. onConfirm dismisses the dialog,
 * calls ActivityStack.exitApp and then routes to the choose-login screen.
 */
package com.bravarex.chat.account

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.file.ActivityStack
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.account.task.ActivityRouteCallback
import dialog.EasyDialog
import dialog.EasyDialogContract
import app.ui.ext.formatDate

@Route(path = "/main/end_point_login")
class EndPointLoginActivity : AppCompatActivity() {

    @Autowired
    @JvmField
    var deviceName: String? = ""

    @Autowired
    @JvmField
    var datetime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //引入 ARouter
        ARouter.getInstance().inject(this)

        val builder = EasyDialog.Builder()
        // If the intent has no deviceName, injection sets the field to null, and the string
        // template prints "null".
        val message = "你的账号于${formatDate(datetime, "yyyy/MM/dd HH:mm")}在" +
                "${deviceName}设备上登录，如果不是你的操作，可能你的密码或助记词已经泄露，请尽快修改密码或创建新助记词账户使用。"
        builder.setTitle("退出通知")
            .setMessage(message)
            .setRightText("知道了")
            .setCancelable(false)
            .setRightListener(ActivityRouteCallback(this))
            .build(this)
            .show()
    }

    companion object {
        /** ActivityRouteCallback case 0: the notice confirmed. */
        @JvmStatic
        fun onConfirm(activity: EndPointLoginActivity, contract: EasyDialogContract) {
            (contract as EasyDialog).dismiss()
            // The exit call comes first and the choose-login route second, with this activity used
            // as the navigation context.
            ActivityStack.exitApp("", true)
            ARouter.getInstance().build("/main/choose_login").navigation(activity)
        }
    }

}

/*
 * Observer for the result of grabbing a red packet, where kind picks how the emitted value is
 * read.
 */
package app.redpacket.observer;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.Observer;

import chat.error.StateException;

import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment;

import app.ui.ext.ToastUtils;

/**
 * 抢红包结果观察者：kind 为 0 时处理错误，否则打开红包详情
 */

public final class RedPacketObserver implements Observer {

    public final int kind;
    public final RedPacketDialogFragment dialog;
    public RedPacketObserver(final RedPacketDialogFragment dialog, int kind){
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind){
            // Kind 0 expects a Throwable. The dialog closes and the error text, or a fixed
            // fallback, is shown; a StateException also opens the detail page for the dialog's
            // packet.
            case 0: {
                Throwable e = (Throwable) t;
                dialog.dismiss();
                String message = e.getMessage();
                ToastUtils.show(dialog, message == null ? "\u672a\u77e5\u9519\u8bef" : message);
                if (e instanceof StateException) {
                    ARouter.getInstance().build("/red_packet/red_packet_detail").withString("packetId", dialog.packetId).navigation();
                }
                return;
            }
            default: {
                // Any other kind expects the packet id as a String, closes the dialog and opens
                // that packet's detail page. A value of another type throws ClassCastException.
                String packetId = (String) t;
                dialog.dismiss();
                ARouter.getInstance().build("/red_packet/red_packet_detail").withString("packetId", packetId).navigation();
                return;
            }
        }
    }
}

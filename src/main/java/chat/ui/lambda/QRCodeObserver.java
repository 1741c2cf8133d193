/*
 * Forwards LiveData changes to a QRCodeActivity: with type 0 the value is cast to UserInfo and
 * goes to onUserInfoChanged, otherwise it is cast to Uri and goes to onUriChanged.
 */
package chat.ui.lambda;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.bravarex.chat.ui.QRCodeActivity;

import user.UserInfo;

public final class QRCodeObserver implements Observer {
    /**
     * Fixed at construction; it picks the cast and the handler.
     */
    public final int type;

    public final QRCodeActivity owner;

    public QRCodeObserver(QRCodeActivity qRCodeActivity, int type) {
        this.type = type;
        this.owner = qRCodeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                QRCodeActivity.onUserInfoChanged(this.owner, (UserInfo) obj);
                return;
            default:
                QRCodeActivity.onUriChanged(this.owner, (Uri) obj);
                return;
        }
    }
}

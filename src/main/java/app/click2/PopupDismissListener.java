/*
 * Runs an action when a PopupWindow closes. With an ObjectRef it hands that reference to
 * ContactInfoActivity.onPopupDismissed, and with a Function0 it invokes the stored function, which
 * must be non-null.
 */
package app.click2;

import android.widget.PopupWindow;

import com.bravarex.chat.contact.ContactInfoActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	// selects which of the callbacks below this listener runs
	public final int type;
	/**
	 * Holds either the ObjectRef or the Function0, matching the type set by its constructor.
	 */
	public final Object tmp0;

	public PopupDismissListener(ObjectRef objectRef) {
		this.type = 0;
		this.tmp0 = objectRef;
	}

	public PopupDismissListener(Function0 function0) {
		this.type = 1;
		this.tmp0 = function0;
	}

	@Override // android.widget.PopupWindow.OnDismissListener
	public final void onDismiss() {
		switch (this.type) {
			case 0:
				ContactInfoActivity.onPopupDismissed((ObjectRef) this.tmp0);
				return;
			default:
				Function0 tmp0 = (Function0) this.tmp0;
				Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
				tmp0.invoke();
				return;
		}
	}
}

/*
 * Passes Result values from LiveData into a FileDetailActivity, with the type index chosen at
 * construction selecting the handler: type 0 goes to the static handleResult, and any other type
 * goes to downloadCallback.
 */
package chat.ui.lambda;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.bravarex.chat.ui.FileDetailActivity;

import result.Result;

public final class FileDetailObserver implements Observer {
    public final int type;

    public final FileDetailActivity owner;

    public FileDetailObserver(FileDetailActivity fileDetailActivity, int type) {
        this.type = type;
        this.owner = fileDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FileDetailActivity.handleResult(this.owner, (Result) obj);
                return;
            default: {
                FileDetailActivity fileDetailActivity = this.owner;
                Result result = (Result) obj;
                // This branch rejects a null value before use by throwing from the Kotlin check;
                // the type 0 branch hands the value over unchecked.
                Intrinsics.checkNotNullParameter(result, "it");
                fileDetailActivity.downloadCallback(result);
                return;
            }
        }
    }
}

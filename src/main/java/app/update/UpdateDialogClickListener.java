/*
 * Handles clicks on the update dialog's buttons. Kind 0 always starts a download. Any other kind
 * installs the dialog's APK file when one exists, passing the update provider's authority to the
 * installer. When no file is present it starts the download instead.
 */
package app.update;

import android.content.Context;
import android.view.View;

import com.bravarex.update.UpdateDialogFragment;
import com.bravarex.update.provider.UpdateProvider;

import app.file.ApkInstallerKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogClickListener implements View.OnClickListener {

	// 0 starts the download, anything else installs the downloaded file if present
	public final int kind;
	public final UpdateDialogFragment dialog;
	public UpdateDialogClickListener(final UpdateDialogFragment updateDialogFragment, final int i) {
		this.kind = i;
		this.dialog = updateDialogFragment;
	}
	@Override
	public void onClick(View view) {
		switch (this.kind){
			case 0:
				UpdateDialogFragment updateDialogFragment = this.dialog;
				int i = UpdateDialogFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(updateDialogFragment, "this$0");
				updateDialogFragment.startDownload();
				return;
			default:
				UpdateDialogFragment updateDialogFragment2 = this.dialog;
				int i2 = UpdateDialogFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(updateDialogFragment2, "this$0");
				// getApkFile is read again inside the try, and checkNotNull guards that second
				// read.
				if (updateDialogFragment2.getApkFile() != null) {
					try {
						Context requireContext = updateDialogFragment2.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
						File file = updateDialogFragment2.getApkFile();
						Intrinsics.checkNotNull(file);
						Context requireContext2 = updateDialogFragment2.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
						ApkInstallerKt.installApkFile(requireContext, file, UpdateProvider.getAuthority(requireContext2));
						return;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				} else {
					// With no file yet, this button acts like kind 0.
					updateDialogFragment2.startDownload();
					return;
				}
		}
	}
}

/*
 * One click listener class stands in for several: each constructor fixes a mode and stores a
 * single target whose handling runs on click. Modes 0, 1, 3 and 5 call static handlers for the
 * export-words dialog, the forward dialog, CustomTitleBar and the preview adapter, passing the
 * target and the view. Mode 2 dismisses the update dialog, and mode 6 falls to the default branch,
 * which calls CustomCameraView.a. Mode 4 toggles the scanner's torch inline, reading and replacing
 * the CameraManager's state while holding its lock.
 */
package app.ui.listener;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.Camera;
import android.view.View;

import app.camera.AutoFocusManager;
import app.camera.CameraConfigurationManager;
import app.camera.CameraManager;
import app.camera.open.OpenCamera;
import app.scanner.ScanController;
import com.bravarex.chat.widget.ExportWordsDialog;
import com.bravarex.chat.widget.ForwardDialog;
import com.bravarex.update.UpdateDialogFragment;
import com.bravarex.widget.CustomTitleBar;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.camera.CustomCameraView;

import qa.l_2;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * Typed as Object; each branch casts it to the type its constructor accepted, so mode and
     * target always match when an instance is built through these constructors.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                CustomCameraView.a((CustomCameraView) target, v);
                return;
            case 0:
                ExportWordsDialog.copyWords((ExportWordsDialog) target, v);
                return;
            case 1:
                ForwardDialog.onDialogClick((ForwardDialog) target, v);
                return;
            case 2:
                UpdateDialogFragment f = (UpdateDialogFragment) target;
                int i = UpdateDialogFragment.DEFAULT_VALUE;
                // Throws if the dialog given to the constructor was null; otherwise the click
                // simply dismisses the dialog.
                Intrinsics.checkNotNullParameter(f, "this$0");
                f.dismiss();
                return;
            case 3:
                CustomTitleBar.onTitleClick((l_2) target, v);
                return;
            case 4:
                // Switch the torch to the opposite of the button's current state
                ScanController scanner = (ScanController) target;
                // Records whether the camera's current flash mode already lights the LED: "on" and
                // "torch" count as on, and any other mode, or missing camera or parameters, counts
                // as off.
                boolean wasOn = false;
                CameraManager cameraManager = scanner.cameraManager;
                if (cameraManager != null) {
                    // The button's selection mirrors the torch state, so its inverse is the state
                    // wanted: a selected button yields selected = false, a request to switch the
                    // torch off.
                    boolean selected = scanner.flashButton.isSelected();
                    selected = !selected;
                    // Despite its name, this flag ends up true only when an AutoFocusManager is
                    // running; it then gates stopping that manager before the parameter change and
                    // starting a new one afterwards.
                    boolean needsFlash = true;
                    // Locking the CameraManager keeps the open camera, focus manager and torch
                    // flag from changing while they are read and replaced.
                    synchronized (cameraManager) {
                        OpenCamera openCamera = cameraManager.openCamera;
                        // With no open camera nothing changes, and the button keeps its current
                        // selection.
                        if (openCamera != null) {
                            CameraConfigurationManager configurator = cameraManager.configManager;
                            Camera camera = openCamera.camera;
                            configurator.getClass();
                            if (camera != null) {
                                Camera.Parameters parameters = camera.getParameters();
                                if (parameters != null) {
                                    String flashMode = parameters.getFlashMode();
                                    if (!"on".equals(flashMode)) {
                                        if ("torch".equals(flashMode)) {
                                            wasOn = true;
                                        }
                                    } else {
                                        wasOn = true;
                                    }
                                }
                            }

                            // Acts only when the wanted state differs from the real one. For
                            // example, an unselected button gives selected = true; with flash mode
                            // "torch", wasOn is also true, so nothing is done.
                            if (selected != wasOn) {
                                AutoFocusManager torch = cameraManager.autoFocusManager;
                                if (torch == null) {
                                    needsFlash = false;
                                }

                                if (needsFlash) {
                                    // Autofocus is stopped while the camera parameters change, and
                                    // a new manager is started on the same camera afterwards.
                                    torch.stop();
                                    cameraManager.autoFocusManager = null;
                                }

                                // The torch flag is stored before the parameters are applied; if
                                // getParameters or setParameters throws, the flag already holds
                                // the new value.
                                cameraManager.torchEnabled = selected;
                                CameraConfigurationManager configManager = cameraManager.configManager;
                                Camera torchCamera = openCamera.camera;
                                configManager.getClass();
                                Camera.Parameters newParameters = torchCamera.getParameters();
                                // setTorch only edits newParameters; the change reaches the camera
                                // when they are passed back to setParameters on the next line.
                                configManager.setTorch(newParameters, selected, false);
                                torchCamera.setParameters(newParameters);
                                if (needsFlash) {
                                    AutoFocusManager focusManager = new AutoFocusManager(cameraManager.context, openCamera.camera);
                                    cameraManager.autoFocusManager = focusManager;
                                    focusManager.start();
                                }

                                // The button's selection is updated only through this listener:
                                // its e field is cast to ScanController and its flashButton set.
                                // With no listener set, the button keeps its old state even though
                                // the torch changed.
                                CameraManager.TorchListener torchListener = cameraManager.torchListener;
                                if (torchListener != null) {
                                    ((ScanController) ((androidx.camera.core.impl.utils.futures.a_2) torchListener).e).flashButton.setSelected(selected);
                                }
                            }
                        }
                    }
                }
                return;
            case 5:
                PictureExternalPreviewActivity.SimpleFragmentAdapter.c((PictureExternalPreviewActivity.SimpleFragmentAdapter) target, v);
        }
    }

    public DispatchClickListener(ExportWordsDialog word) {
        super();
        this.mode = 0;
        this.target = word;
    }


    public DispatchClickListener(ForwardDialog dialog) {
        super();
        this.mode = 1;
        this.target = dialog;
    }

    public DispatchClickListener(UpdateDialogFragment dialog) {
        super();
        this.mode = 2;
        this.target = dialog;
    }

    public DispatchClickListener(l_2 listener) {
        super();
        this.mode = 3;
        this.target = listener;
    }

    public DispatchClickListener(ScanController scanner) {
        super();
        this.mode = 4;
        this.target = scanner;
    }


    public DispatchClickListener(PictureExternalPreviewActivity.SimpleFragmentAdapter adapter) {
        super();
        this.mode = 5;
        this.target = adapter;
    }

    /**
     * Mode 6 has no case of its own and is handled by the default branch of onClick.
     */
    public DispatchClickListener(CustomCameraView view) {
        super();
        this.mode = 6;
        this.target = view;
    }
}

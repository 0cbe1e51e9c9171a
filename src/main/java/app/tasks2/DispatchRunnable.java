package app.tasks2;

import android.app.Dialog;
import android.app.NotificationManager;
import android.media.MediaRecorder;
import app.ui.widget.HintTimerTask;
import app.camera.CameraController;
import app.camera.CameraActionFunction;
import app.dialog.LevelUpDialogFragment;
import app.services.AppComponentFactory;
import kotlinx.coroutines.Job;
import logging.ErrorReporter;
import ui.text.TextChangeDisposable;

/**
 * Runs one of many small actions on a shared target, picked by id. The target's type must match
 * what that id casts it to, or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int id;

    public DispatchRunnable(Object object, int i) {
        this.target = object;
        this.id = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Ids 4, 15, 23 and 25 each have a branch (the ids that only library code passes, and 19
        // and 24, which no own file passes, stand in DispatchRunnableLibraryParts.java). Id 16
        // reaches the tail at the end of run(),
        // and any id not otherwise matched runs the text-change listener removal.
        int i = this.id;
        if (i == 4) {
            Job job = (Job) this.target;
            if (job != null) {
                job.cancel(null);
                return;
            }
            return;
        }
        if (i == 15) {
            CameraController cameraController = (CameraController) this.target;
            try {
                MediaRecorder mediaRecorder = cameraController.getMediaRecorder();
                if (mediaRecorder != null) {
                    // Starts recording only when a recorder exists. If start throws
                    // IllegalStateException, the last video state callback is invoked instead.
                    mediaRecorder.start();
                }
                return;
            } catch (IllegalStateException ignored) {
                CameraActionFunction videoStateCallback = cameraController.getLastVideoState();
                if (videoStateCallback != null) {
                    videoStateCallback.invoke();
                    return;
                }
                return;
            }
        }
        if (i == 23) {
            LevelUpDialogFragment levelUpDialogFragment = (LevelUpDialogFragment) this.target;
            Dialog dialog = levelUpDialogFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        if (i == 25) {
            // Runs the hint timeout, then cancels the timer so it does not fire again.
            HintTimerTask hintTimer = (HintTimerTask) this.target;
            hintTimer.getView().hideHint();
            hintTimer.getTimer().cancel();
            return;
        }
        if (i != 16) {
            ((TextChangeDisposable) this.target).getView().removeTextChangedListener((TextChangeDisposable) this.target);
            return;
        }
        AppComponentFactory appComponentFactory = (AppComponentFactory) this.target;
        try {
            // Waits briefly before cancelling the notification. An interrupt is reported, and the
            // cancel still runs.
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            ErrorReporter.INSTANCE.e(e);
        }
        NotificationManager notificationManager = (NotificationManager) appComponentFactory.getTarget();
        // The cancel is skipped when no notification manager is set.
        if (notificationManager != null) {
            notificationManager.cancel(2131231651);
        }
    }
}

package app.dialog;

import android.content.DialogInterface;

import app.util.AppHelper;

/**
 * Action 0 closes the thread, 1 deletes it, and any other value reopens it.
 */
public final class ThreadStatusClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final long threadId;

    public ThreadStatusClickListener(long j10, int i10) {
        this.action = i10;
        this.threadId = j10;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.action) {
            case 0:
                AppHelper.handleThreadAction(this.threadId, "close");
                return;
            case 1: {
                long threadId = this.threadId;
                // The worker posts the delete event once the server has deleted the question, so the detail
                // closes to a list that reloads without it.
                AppHelper.handleThreadAction(threadId, "delete");
                return;
            }
            default:
                AppHelper.handleThreadAction(this.threadId, "reOpen");
                return;
        }
    }
}

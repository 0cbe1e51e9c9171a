package app.dialog;

import android.content.DialogInterface;

import com.bratetra.alrovio.Event.OnDeleteQuestionEvent;
import app.util.AppHelper;

import org.greenrobot.eventbus.EventBus;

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
                AppHelper.handleThreadAction(threadId, "delete");
                // Only deletion posts an event, so other screens can drop the thread. It is posted
                // right after the delete request is issued.
                EventBus.getDefault().post(new OnDeleteQuestionEvent(threadId));
                return;
            }
            default:
                AppHelper.handleThreadAction(this.threadId, "reOpen");
                return;
        }
    }
}

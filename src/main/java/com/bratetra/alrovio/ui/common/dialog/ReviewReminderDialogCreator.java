package com.bratetra.alrovio.ui.common.dialog;

import android.os.Bundle;

import app.dialog.ReviewReminderDialog;

/**
 * Creator of ReviewReminderDialog, in the form of the app's other fragment creators: the dialog
 * takes no arguments, so its bundle is empty.
 */
public final class ReviewReminderDialogCreator {
	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private Builder() {
		}

		public ReviewReminderDialog build() {
			ReviewReminderDialog result = new ReviewReminderDialog();
			result.setArguments(new Bundle());
			return result;
		}
	}
}

/*
 * Stores two boolean flags in the argument Bundle of a new DisagreeDescriptionDialog, and read
 * restores them through the dialog's setters using the same two keys.
 */
package com.bratetra.alrovio.ui.questiondetail;

import android.os.Bundle;

import vi.BaseCreator;

public final class DisagreeDescriptionDialogCreator extends BaseCreator {
	public static void read(DisagreeDescriptionDialog target) {
		final Bundle bundle = target.getArguments();
		{
			// Both flags come back as false when their keys are missing, since getBoolean defaults
			// to false, so checkRequire never receives null here.
			boolean value = bundle.getBoolean("topPercentageUser");
			checkRequire(value, "topPercentageUser");
			target.setTopPercentageUser(value);
		}
		{
			boolean value = bundle.getBoolean("showPointDescription");
			checkRequire(value, "showPointDescription");
			target.setShowPointDescription(value);
		}
	}

	public static Builder newBuilder(boolean topPercentageUser, boolean showPointDescription) {
		Builder builder = new Builder();
		builder.topPercentageUser = topPercentageUser;
		builder.showPointDescription = showPointDescription;
		return builder;
	}

	public static final class Builder {
		private boolean topPercentageUser;

		private boolean showPointDescription;

		private Builder() {
		}

		/**
		 * Each call creates a new dialog and a new Bundle, so one Builder can produce several
		 * dialogs with equal but separate arguments.
		 */
		public DisagreeDescriptionDialog build() {
			DisagreeDescriptionDialog result = new DisagreeDescriptionDialog();
			final Bundle bundle = new Bundle();
			bundle.putBoolean("topPercentageUser", topPercentageUser);
			bundle.putBoolean("showPointDescription", showPointDescription);
			result.setArguments(bundle);
			return result;
		}
	}
}

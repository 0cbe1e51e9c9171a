/*
 * Puts the until string into a Bundle that build sets as a new dialog's arguments, and read copies
 * it back onto the dialog through setUntil; the key must be the same in both places.
 */
package com.bratetra.alrovio.ui.questioncomposerselect;

import android.os.Bundle;

import vi.BaseCreator;

public final class TemplateFreePeriodDescriptionDialogCreator extends BaseCreator {
	public static void read(TemplateFreePeriodDescriptionDialog target) {
		final Bundle bundle = target.getArguments();
		{
			// getString gives null for a missing key, and read needs a dialog whose arguments were
			// set, since getArguments otherwise returns null.
			String value = bundle.getString("until");
			checkRequire(value, "until");
			target.setUntil(value);
		}
	}

	public static Builder newBuilder(String until) {
		Builder builder = new Builder();
		builder.until = until;
		return builder;
	}

	public static final class Builder {
		private String until;

		private Builder() {
		}

		public TemplateFreePeriodDescriptionDialog build() {
			TemplateFreePeriodDescriptionDialog result = new TemplateFreePeriodDescriptionDialog();
			final Bundle bundle = new Bundle();
			bundle.putString("until", until);
			result.setArguments(bundle);
			return result;
		}
	}
}

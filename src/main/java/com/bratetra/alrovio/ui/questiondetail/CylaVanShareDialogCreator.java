package com.bratetra.alrovio.ui.questiondetail;

import android.os.Bundle;

/**
 * Reads CylaVanShareDialog's arguments into its fields, in the form of the app's other fragment
 * creators: the country name (which picks the share buttons) and the URL of the question to share.
 */
public final class CylaVanShareDialogCreator {
	public static void read(CylaVanShareDialog target) {
		final Bundle bundle = target.getArguments();
		target.setCountryName(bundle.getString("countryName", ""));
		target.setQuestionUrl(bundle.getString("questionUrl", ""));
	}
}

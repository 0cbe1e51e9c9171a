package com.bratetra.alrovio.ui.questiondetail;

import android.os.Bundle;

/**
 * Reads MissionCompletedDialog's arguments into its fields, in the form of the app's other fragment
 * creators: the drawable shown for the completed mission and whether every mission is now done.
 */
public final class MissionCompletedDialogCreator {
	public static void read(MissionCompletedDialog target) {
		final Bundle bundle = target.getArguments();
		target.setImage(bundle.getInt("image", 0));
		target.setAllCompleted(bundle.getBoolean("allCompleted", false));
	}
}

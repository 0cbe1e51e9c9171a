/*
 * Passes four int values into NotPermittedAnswerDialog. newBuilder holds them, build writes each
 * one under its own key in a new argument Bundle, and read copies them back onto the dialog
 * through the matching setters in the same order.
 */
package com.bratetra.alrovio.ui.questiondetail;

import android.os.Bundle;

import vi.BaseCreator;

public final class NotPermittedAnswerDialogCreator extends BaseCreator {
	public static void read(NotPermittedAnswerDialog target) {
		final Bundle bundle = target.getArguments();
		{
			// getInt returns 0 for a missing key, so an absent value reaches checkRequire and the
			// setter as 0, the same as a stored zero.
			int value = bundle.getInt("targetLanguageId");
			checkRequire(value, "targetLanguageId");
			target.setTargetLanguageId(value);
		}
		{
			int value = bundle.getInt("nativeLanguageId");
			checkRequire(value, "nativeLanguageId");
			target.setNativeLanguageId(value);
		}
		{
			// currentQualityPoint and borderLine are only stored here; nothing in this class
			// compares them.
			int value = bundle.getInt("currentQualityPoint");
			checkRequire(value, "currentQualityPoint");
			target.setCurrentQualityPoint(value);
		}
		{
			int value = bundle.getInt("borderLine");
			checkRequire(value, "borderLine");
			target.setBorderLine(value);
		}
	}

	public static Builder newBuilder(int targetLanguageId, int nativeLanguageId, int currentQualityPoint, int borderLine) {
		Builder builder = new Builder();
		builder.targetLanguageId = targetLanguageId;
		builder.nativeLanguageId = nativeLanguageId;
		builder.currentQualityPoint = currentQualityPoint;
		builder.borderLine = borderLine;
		return builder;
	}

	public static final class Builder {
		private int targetLanguageId;

		private int nativeLanguageId;

		private int currentQualityPoint;

		private int borderLine;

		private Builder() {
		}

		/**
		 * A new Bundle is made on each call, so dialogs built from one Builder do not share an
		 * arguments object.
		 */
		public NotPermittedAnswerDialog build() {
			NotPermittedAnswerDialog result = new NotPermittedAnswerDialog();
			final Bundle bundle = new Bundle();
			bundle.putInt("targetLanguageId", targetLanguageId);
			bundle.putInt("nativeLanguageId", nativeLanguageId);
			bundle.putInt("currentQualityPoint", currentQualityPoint);
			bundle.putInt("borderLine", borderLine);
			result.setArguments(bundle);
			return result;
		}
	}
}

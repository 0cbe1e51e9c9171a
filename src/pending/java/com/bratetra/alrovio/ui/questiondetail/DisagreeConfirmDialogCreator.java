/*
 * Moves a QuestionEntity, an AnswerEntity and a boolean flag into DisagreeConfirmDialog. build
 * turns the two entities into strings with QuestionSerializer and AnswerSerializer, and read turns
 * them back with the deserialize call of the same serializer. Each key must therefore pair the
 * same serializer on both sides. The flag is stored directly as a boolean.
 */
package com.bratetra.alrovio.ui.questiondetail;

import android.os.Bundle;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.util.fragmentcreator.AnswerSerializer;
import com.bratetra.alrovio.util.fragmentcreator.QuestionSerializer;

import vi.BaseCreator;

public final class DisagreeConfirmDialogCreator extends BaseCreator {
	public static void read(DisagreeConfirmDialog target) {
		final Bundle bundle = target.getArguments();
		{
			// A new serializer is made for each conversion, and the result is assigned straight to
			// the dialog's question field, while the other values go through setters.
			QuestionEntity value = new QuestionSerializer().deserialize(bundle.getString("question"));
			checkRequire(value, "question");
			target.question = value;
		}
		{
			AnswerEntity value = new AnswerSerializer().deserialize(bundle.getString("answer"));
			checkRequire(value, "answer");
			target.setAnswer(value);
		}
		{
			// getBoolean returns false for a missing key, so an absent flag cannot be told apart
			// from a stored false.
			boolean value = bundle.getBoolean("showPointDescription");
			checkRequire(value, "showPointDescription");
			target.setShowPointDescription(value);
		}
	}

	public static Builder newBuilder(QuestionEntity question, AnswerEntity answer, boolean showPointDescription) {
		Builder builder = new Builder();
		builder.question = question;
		builder.answer = answer;
		builder.showPointDescription = showPointDescription;
		return builder;
	}

	public static final class Builder {
		private QuestionEntity question;

		private AnswerEntity answer;

		private boolean showPointDescription;

		private Builder() {
		}

		public DisagreeConfirmDialog build() {
			DisagreeConfirmDialog result = new DisagreeConfirmDialog();
			final Bundle bundle = new Bundle();
			bundle.putString("question", new QuestionSerializer().serialize(question));
			bundle.putString("answer", new AnswerSerializer().serialize(answer));
			bundle.putBoolean("showPointDescription", showPointDescription);
			result.setArguments(bundle);
			return result;
		}
	}
}

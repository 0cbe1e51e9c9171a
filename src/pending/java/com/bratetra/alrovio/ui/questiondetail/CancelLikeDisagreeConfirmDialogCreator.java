/*
 * Carries a question id, an answer id and an ItemType into CancelLikeDisagreeConfirmDialog through
 * its argument Bundle. newBuilder records the three values, build writes them under fixed keys,
 * and read pulls them back with the same keys and hands each one to a setter. If a key string
 * differs between read and build, read gets the Bundle default instead of the stored value.
 */
package com.bratetra.alrovio.ui.questiondetail;

import android.os.Bundle;

import vi.BaseCreator;

public final class CancelLikeDisagreeConfirmDialogCreator extends BaseCreator {
	public static void read(CancelLikeDisagreeConfirmDialog target) {
		final Bundle bundle = target.getArguments();
		{
			// getLong returns 0 for a missing key, so checkRequire sees 0 rather than null for an
			// absent id.
			long value = bundle.getLong("questionId");
			checkRequire(value, "questionId");
			target.setQuestionId(value);
		}
		{
			long value = bundle.getLong("answerId");
			checkRequire(value, "answerId");
			target.setAnswerId(value);
		}
		{
			// The enum travels as a Serializable and is cast back here; a missing key gives null.
			CancelLikeDisagreeConfirmDialog.ItemType value = (CancelLikeDisagreeConfirmDialog.ItemType) bundle.getSerializable("type");
			checkRequire(value, "type");
			target.setType(value);
		}
	}

	public static Builder newBuilder(long questionId, long answerId, CancelLikeDisagreeConfirmDialog.ItemType type) {
		Builder builder = new Builder();
		builder.questionId = questionId;
		builder.answerId = answerId;
		builder.type = type;
		return builder;
	}

	public static final class Builder {
		private long questionId;

		private long answerId;

		private CancelLikeDisagreeConfirmDialog.ItemType type;

		private Builder() {
		}

		public CancelLikeDisagreeConfirmDialog build() {
			CancelLikeDisagreeConfirmDialog result = new CancelLikeDisagreeConfirmDialog();
			final Bundle bundle = new Bundle();
			bundle.putLong("questionId", questionId);
			bundle.putLong("answerId", answerId);
			bundle.putSerializable("type", type);
			result.setArguments(bundle);
			return result;
		}
	}
}

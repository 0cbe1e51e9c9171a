/*
 * Orders user holders by a per-user key from UserAdapter.sortKey for one question, highest key
 * first.
 */
package daltevex;

import com.bratetra.alrovio.data.entity.QuestionId;
import com.bratetra.alrovio.data.entity.UserEntity;
import com.bratetra.alrovio.data.entity.UserHolderEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UserHolderComparator implements Comparator {
    public final int kind;
    public final UserAdapter adapter;
    public final QuestionId questionId;

    public UserHolderComparator(UserAdapter userAdapter, QuestionId questionId, int i) {
        this.kind = i;
        this.adapter = userAdapter;
        this.questionId = questionId;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Arguments are passed swapped, t2 before t, which reverses the order: with keys 3 for t
        // and 7 for t2, compareValues(7, 3) is positive, so t2 sorts first.
        switch (this.kind) {
            case 0: {
                UserEntity user = ((UserHolderEntity) t2).getUser();
                QuestionId questionId = this.questionId;
                Long nativeId = questionId.getNativeId();
                UserAdapter adapter = this.adapter;
                // compareValues treats null as smaller than any value, so after the swap null keys
                // sort last.
                return ComparisonsKt.compareValues(UserAdapter.sortKey(adapter, user, nativeId, 5L), UserAdapter.sortKey(adapter, ((UserHolderEntity) t).getUser(), questionId.getNativeId(), 5L));
            }
            default: {
                UserEntity user = ((UserHolderEntity) t2).getUser();
                QuestionId questionId = this.questionId;
                Long nativeId = questionId.getNativeId();
                UserAdapter adapter = this.adapter;
                // Other kinds differ only in passing 6 instead of 5 as the last sortKey argument.
                return ComparisonsKt.compareValues(UserAdapter.sortKey(adapter, user, nativeId, 6L), UserAdapter.sortKey(adapter, ((UserHolderEntity) t).getUser(), questionId.getNativeId(), 6L));
            }
        }
    }
}

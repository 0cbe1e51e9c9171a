// Stand-in for the MaterialShowcaseView library (uk.co.deanwild:materialshowcaseview, not served): shows
// showcases one after another; with singleUse(id) a sequence that has been shown once is not shown again
// (remembered in the app's preferences under that id).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private String singleUseId;
    private OnSequenceItemDismissedListener dismissedListener;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public MaterialShowcaseSequence singleUse(String id) {
        singleUseId = id;
        return this;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        dismissedListener = listener;
    }

    public void start() {
        SharedPreferences prefs = activity.getSharedPreferences("material_showcaseview_prefs", Activity.MODE_PRIVATE);
        // This stub marks the id as shown before any item appears and always starts at item 0,
        // whereas the library saves progress as items are dismissed and resumes an unfinished
        // sequence.
        if (singleUseId != null) {
            if (prefs.getBoolean(singleUseId, false)) return;
            prefs.edit().putBoolean(singleUseId, true).apply();
        }
        showItem(0);
    }

    private void showItem(int position) {
        if (position >= items.size()) return;
        MaterialShowcaseView item = items.get(position);
        item.show(activity, () -> {
            if (dismissedListener != null) dismissedListener.onDismiss(item, position);
            showItem(position + 1);
        });
    }
}

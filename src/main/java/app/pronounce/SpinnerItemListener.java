/*
 * Forwards spinner selections in the question editor to the fragment's presenter. One listener
 * class serves both spinners through kind: 0 sends the picked row to selectPrimaryItem, and any
 * other value sends it to selectSecondaryItem.
 */
package app.pronounce;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final int kind;

    public final QuestionEditFragment fragment;

    public SpinnerItemListener(QuestionEditFragment questionEditFragment, int kind) {
        this.kind = kind;
        this.fragment = questionEditFragment;
    }

    private final void onNothingSelectedPrimary(AdapterView adapterView) {}

    private final void onNothingSelectedSecondary(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // The adapter's row id reaches the presenter, not the position.
                this.fragment.getPresenter().selectPrimaryItem(id);
                break;
            default:
                QuestionEditFragment questionEditFragment = this.fragment;
                // navigateBack runs on the presenter before the new secondary id is passed in.
                questionEditFragment.getPresenter().navigateBack();
                questionEditFragment.getPresenter().selectSecondaryItem(id);
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Clearing either spinner changes nothing.
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}

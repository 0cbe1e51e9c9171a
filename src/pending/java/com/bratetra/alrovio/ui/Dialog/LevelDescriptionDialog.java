/*
 * A dialog fragment whose body is the level description layout, created by a factory that takes no
 * arguments. onCreate passes true to the base class's setCancel, and onCreateDialog only defers to
 * the base.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.view.dialog.SizeChangeableDialogFragment;

public class LevelDescriptionDialog extends SizeChangeableDialogFragment {

    public static LevelDescriptionDialog newInstance() {
        return new LevelDescriptionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancel(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the view is returned without being added to container, and the
        // fragment attaches it itself.
        return inflater.inflate(R.layout.level_discription_dialog, container, false);
    }
}

/*
 * Confirms deletion of a profile photo: newInstance puts the user id into the fragment arguments,
 * and onCreateDialog builds a themed dialog whose cancel action dismisses it and whose destroy
 * action starts UpdateProfileIntentService's photo deletion with that id.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.service.UpdateProfileIntentService;

public class ProfileImageDeleteConfirmDialog extends DialogFragment {

    public static ProfileImageDeleteConfirmDialog newInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        ProfileImageDeleteConfirmDialog fragment = new ProfileImageDeleteConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        d_2.a_2 dialog = new d_2.a_2(getActivity(), R.style.ConfirmDialogTheme)
                .b(R.string.common_delete_photo)
                .b(getString(R.string.common_cancel), (dialog1, which) -> dismiss())
                .a(getString(R.string.common_destroy), (dialog1, which) -> {
                    // The id is read from the arguments at click time, so it is still there after
                    // the fragment is recreated.
                    UpdateProfileIntentService.startDeletePhoto(getActivity(), getArguments().getLong("userId"));
                });
        return dialog.b();
    }
}

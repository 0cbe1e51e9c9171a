/*
 * Asks the user to confirm signing out, and on confirmation clears the stored current user and
 * notifies the fragment that opened it through that fragment's onActivityResult.
 */
package com.bratetra.alrovio.ui.Setting.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.domain.model.UserModel;

public class LogoutConfirmDialog extends DialogFragment {

  public static LogoutConfirmDialog newInstance(Fragment fragment) {
    Bundle bundle = new Bundle();
    LogoutConfirmDialog dialog = new LogoutConfirmDialog();
    // The target fragment and request code 777 stored here are what the positive button later
    // reads back via getTargetFragment and getTargetRequestCode.
    dialog.setTargetFragment(fragment, 777);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogTheme);
    builder.setMessage(R.string.common_confirm_sign_out);
    builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> {
      // そのままダイアログを閉じる
      dismiss();
    });
    builder.setPositiveButton(R.string.common_sign_out, (dialog, which) -> {
      // Clearing happens before the result is sent, so the target already sees no current user
      // when handling RESULT_OK.
      UserModel.INSTANCE.clearCurrentUser();
      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
      dismiss();
    });
    return builder.create();
  }

}

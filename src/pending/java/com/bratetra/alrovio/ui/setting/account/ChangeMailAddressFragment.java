/*
 * Lets the user replace the account email address. Each edit of the field is trimmed, checked
 * against Android's email pattern, then sent to the server for an availability check. The update
 * button belongs to the host activity and is enabled only when both checks pass. The two results
 * sit in shared flags, and the accepted address sits in a field that the submit request later
 * sends. A successful submit stores the returned token, rebuilds the API client with it, shows a
 * confirmation dialog and clears the field.
 */
package com.bratetra.alrovio.ui.Setting.account;

import android.databinding.e;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jakewharton.rxbinding.b.a_2;
import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.data.entity.param.UpdateEmailParam;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.databinding.FragmentChangeMailAddressBinding;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.presentation.view.activity.setting.ChangeMailAddressActivity;
import com.bratetra.alrovio.presentation.view.dialog.AddressChangedMessageDialogFragment;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.util.HelpShiftUtil;

import retrofit.RetrofitError;

import rx.schedulers.Schedulers;

public class ChangeMailAddressFragment extends BaseFragment {

    private FragmentChangeMailAddressBinding binding;

    /**
     * Address that submitNewEmail sends. It is set when the server accepts a check for the current
     * text, and again by the last text-change stage.
     */
    private String mNewEmail;

    /**
     * canPost means the trimmed text matches the email pattern, and canUse means the server
     * accepted it; the button needs both.
     */
    private boolean canPost = false;
    private boolean canUse = false;

    public static ChangeMailAddressFragment newInstance() {
        return new ChangeMailAddressFragment();
    }

    private void showDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = e.a(inflater, R.layout.fragment_change_mail_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpEditText();
        ((ChangeMailAddressActivity) getActivity()).updateEmailButton().setOnClickListener(v -> submitNewEmail());

        binding.layoutMailToSupport.inquiry.setOnClickListener(v -> HelpShiftUtil.showConversation(getActivity(), getUser(), "EmailSettings"));

        binding.settingForgotPassword.signInLabelForgotPassword.setOnClickListener(v -> {
            showPasswordForgotPage();
        });

        binding.emailEditTextLayout.clearBtn.setOnClickListener(v -> cleaText());
    }

    private void setUpEditText() {
        a_2.b(binding.emailEditTextLayout.emailEditText)
                .a(textViewAfterTextChangeEvent -> {
                    showClearBtnShown(true, textViewAfterTextChangeEvent.a().toString().trim());
                    canPost = Patterns.EMAIL_ADDRESS.matcher(textViewAfterTextChangeEvent.a().toString().trim()).matches();
                    setPostButtonState(canPost, canUse);
                    return canPost;
                })
                .a(textViewAfterTextChangeEvent -> {
                    showClearBtnShown(true, textViewAfterTextChangeEvent.a().toString().trim());
                    // checkEmail starts an asynchronous request; its answer updates canUse, the
                    // button and mNewEmail, so this text is held back until the server replies.
                    canUse = false;
                    checkEmail(textViewAfterTextChangeEvent.a().toString().trim());
                    setPostButtonState(canPost, canUse);
                    return canUse;
                })
                .b(textViewAfterTextChangeEvent -> {
                    setPostButtonState(canPost, canUse);
                    mNewEmail = textViewAfterTextChangeEvent.a().toString().trim();
                });
    }

    private boolean checkEmail(String email) {
        Session.getApi().checkEmail(email)
                .a(bindToLifecycle())
                .b(Schedulers.newThread())
                .a(rx.a.b.a_2.a())
                .a(response -> {
                    // Runs later on the main thread; applies only while the field still holds
                    // this address.
                    if (email.equals(binding.emailEditTextLayout.emailEditText.getText().toString().trim())) {
                        canUse = true;
                        mNewEmail = email;
                        setPostButtonState(canPost, canUse);
                    }
                }, throwable -> {
                    // Only HTTP errors that carry a response reach showConflictMsg; a failure with
                    // no response leaves canUse false.
                    if (throwable instanceof RetrofitError && ((RetrofitError) throwable).getResponse() != null) {
                        showConflictMsg(((RetrofitError) throwable).getResponse().getStatus());
                    }
                });
        return canUse;

    }

    private void submitNewEmail() {
        UpdateEmailParam params = UpdateEmailParam.create(mNewEmail);
        binding.progressBar.setVisibility(View.VISIBLE);
        Session.getApi().patchEmailAddress(params)
                .a(bindToLifecycle())
                .b(Schedulers.newThread())
                .a(rx.a.b.a_2.a())
                .a(response -> {
                    // The returned token replaces the stored one and the API client is rebuilt
                    // with it, so later requests use the new token.
                    UserModel.INSTANCE.updateCurrentToken(response.getToken());
                    ApiClientManager.refreshApiClient(response.getToken());
                    AddressChangedMessageDialogFragment
                            .newInstance()
                            .show(getActivity().getSupportFragmentManager(), "AddressChangedMessageDialogFragment");
                    cleaText();
                }, throwable -> {
                    // The success callback does not hide the progress bar and the completion
                    // callback does, so this error callback must hide it itself.
                    binding.progressBar.setVisibility(View.GONE);
                    showMessage(R.string.error_mail_setting_fail_to_patch_message);
                }, () -> {
                    binding.progressBar.setVisibility(View.GONE);
                });
    }

    /**
     * Takes the flags as parameters instead of reading the fields, so a caller can force a state,
     * as cleaText does with false, false.
     */
    private void setPostButtonState(boolean canPost, boolean canUse) {
        ((ChangeMailAddressActivity) getActivity()).updateEmailButton().setEnabled(canPost && canUse);
    }

    public void cleaText() {
        binding.emailEditTextLayout.emailEditText.setText(null);
        // Only the button is disabled here; the canPost and canUse fields keep their values until
        // the text-change stages run again.
        setPostButtonState(false, false);
    }

    private void showClearBtnShown(boolean visible, String reason) {
        // Blank or whitespace-only text hides the button; INVISIBLE keeps its layout space, so the
        // field does not shift.
        if (visible && !reason.isEmpty()) {
            binding.emailEditTextLayout.clearBtn.setVisibility(View.VISIBLE);
        } else {
            binding.emailEditTextLayout.clearBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void showPasswordForgotPage() {
        // TODO: 設定/ログイン画面の中の”パスワードをお忘れの方”に遷移先
    }

    public void showMessage(int message) {
        // Uses the application instance as the toast context rather than the fragment's activity.
        Toast.makeText(AppController.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    private void showConflictMsg(int statusCode) {
        // Status 409 (Conflict) marks the address as taken: canUse is cleared, the button is
        // disabled and an error shows on the field. Any other status changes nothing.
        if (statusCode == 409) {
            canUse = false;
            setPostButtonState(canPost, false);
            binding.emailEditTextLayout.emailEditText.setError(getContext().getString(R.string.signup_basic_info_error_email_unique));
        }
    }
}

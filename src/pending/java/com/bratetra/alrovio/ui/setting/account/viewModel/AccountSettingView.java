/*
 * Wires the account settings screen onto a supplied layout and fills in the user's ticket count
 * from a profile request. The rows open the support conversation, the mail and password change
 * screens, and a ticket help dialog, and the logout row sends an event. initView must be called
 * once after construction. It registers the clicks, starts the profile request and sets the
 * toolbar title. The count arrives asynchronously. The context is cast to AccountSettingActivity,
 * so it must be that activity.
 */
package com.bratetra.alrovio.ui.Setting.account.viewModel;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.entity.response.Profile;
import com.bratetra.alrovio.data.entity.response.ProfileResponse;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.data.realm.User;
import com.bratetra.alrovio.presentation.view.activity.setting.AccountSettingActivity;
import com.bratetra.alrovio.presentation.view.activity.setting.ChangeMailAddressActivity;
import com.bratetra.alrovio.presentation.view.activity.setting.ChangePasswordActivity;
import com.bratetra.alrovio.presentation.view.dialog.TicketDescriptionDialog;
import com.bratetra.alrovio.ui.Setting.account.event.ShowAccountSettingsEventSender;
import com.bratetra.alrovio.util.HelpShiftUtil;
import com.bratetra.alrovio.util.Optional;

import rx.a.b.a_2;
import rx.schedulers.Schedulers;

public class AccountSettingView {
  Toolbar toolbar;
  TextView ticketsCount;
  private ApiClient mApiClient;
  private User mUser;
  private Profile mProfile;
  private Context context;
  private rx.e_2.c_2<?super Object, ?> mTransformer;
  private ShowAccountSettingsEventSender sender;
  private View view;

  /**
   * The API client is taken from the active session here, so a session must already exist. The
   * view is not read until initView.
   */
  public AccountSettingView(Context context, User user, rx.e_2.c_2<?super Object, ?> transformer, View view){
    mApiClient = Session.getActiveSession().getApiClient();
    mUser = user;
    mProfile = new Profile();
    this.context = context;
    mTransformer = transformer;
    this.view = view;
  }


  public void initView(){
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    ticketsCount = (TextView) view.findViewById(R.id.tickets_count);

    view.findViewById(R.id.layout_mail_to_support).setOnClickListener(v -> {
      HelpShiftUtil.showConversation((AccountSettingActivity) context, mUser, "AccountSettings");
    });
    view.findViewById(R.id.change_mail_address).setOnClickListener(v -> {
      context.startActivity(ChangeMailAddressActivity.createIntent(context));
    });
    view.findViewById(R.id.change_password).setOnClickListener(v -> {
      context.startActivity(ChangePasswordActivity.createIntent(context));
    });
    view.findViewById(R.id.logout).setOnClickListener(v -> {
      // sender is assigned only after all listeners are registered. This is fine because the field
      // is read when the row is clicked, not when the lambda is created.
      sender.sendShowLogoutDialogEvent();
    });
    view.findViewById(R.id.button_ticket_help).setOnClickListener(v -> {
      TicketDescriptionDialog.newInstance()
          .show(((AccountSettingActivity) context).getSupportFragmentManager(),
              "TicketDescriptionDialog");
    });
    sender = new ShowAccountSettingsEventSender();

    // The request subscribes on a new thread. Of the three handlers, the first stores the profile,
    // the second shows a network error toast, and the third, taking no arguments, writes the
    // count.
    mApiClient.getProfile(mUser.getId())
        .a(mTransformer)
        .b(Schedulers.newThread()).a(a_2.a())
        .a(
            ((Object response) -> {
              mProfile = ((ProfileResponse) response).profile;
            }),
            (throwable -> {
              showToast(R.string.networkerror_alert_view_message);
            }),
            (() -> {
              // The count is written only on completion, so an error leaves the text untouched. If
              // no response was stored, mProfile is still the empty Profile from the constructor.
              setTicketsCount(mProfile.numOfTickets);
            })
        );
    setToolbarTitle();
  }

  private void showToast(int messageId) {
    Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show();
  }

  private void setToolbarTitle(){
    toolbar.setTitle(R.string.account_setting_navigation_item_title);
  }

  private void setTicketsCount(final Long numOfTickets) {
    // A null count becomes 0. For example, null gives "0" and 5 gives "5", each followed by the
    // suffix string.
    Long tickets = Optional.orElse(Optional.ofNullable(numOfTickets), 0L);
    try {
      ticketsCount.setText(tickets.toString() + context.getString(R.string.premium_priority_counter_suffix));
    } catch(NullPointerException e){
      e.printStackTrace();
    }
  }



}

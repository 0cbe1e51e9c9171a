/*
 * Base for the app's activities. It gives subclasses one place to reach the active session's API
 * client, a guest client, the sign-in state, the user's combined language list, and an error path
 * that reports to CrashLogger and then shows a toast. It also guards startActivityForResult, so a
 * finishing activity launches nothing and a missing target activity does not crash.
 */
package com.bratetra.alrovio.ui.Bases;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.data.LanguageInfo;
import com.bratetra.alrovio.util.CrashLogger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * There is no null check here, so this throws NullPointerException when no session is active;
     * call it only after isSignIn() returns true.
     */
    protected ApiClient getApiClient() {
        return getActiveSession().getApiClient();
    }

    protected ApiClient getGuestApiClient() {
        return ApiClientManager.getGuestApiClient();
    }

    protected Session getActiveSession() {
        return Session.getActiveSession();
    }

    protected boolean isSignIn(){
        return getActiveSession() != null;
    }

    public void showMessage(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The order is fixed: getIxbeVoInfo entries come first, then the native-language entries, and
     * duplicates across the two lists are kept.
     */
    protected  List<LanguageInfo> getUserLanguageInfos(){
        List<LanguageInfo> result = new ArrayList<>();
        result.addAll(UserModel.INSTANCE.getIxbeVoInfo());
        result.addAll(UserModel.INSTANCE.getNativeLanguageInfo());
        return result;
    }

    protected void handleError(Throwable err,int errorMessageStringID){
        CrashLogger.getInstance().send(err);
        showMessage(getString(errorMessageStringID));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {

            if (!isFinishing()) {
                super.startActivityForResult(intent, requestCode);
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

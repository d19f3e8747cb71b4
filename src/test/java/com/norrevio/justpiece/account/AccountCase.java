package com.norrevio.justpiece.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.responses.LoginResponse;


import retrofit2.Call;

/** Helpers of the account tests: fresh users, the server's answers, what a screen shows. */
abstract class AccountCase extends ShopTest {
    static final String PASSWORD = "Passw0rd1";

    /** Signs up a new user (unique e-mail) through the server and returns the e-mail. */
    static String newUser() throws Exception {
        return signUpNewUser("Acc Tester");
    }

    /** Signs up a new user and logs in as it; returns the e-mail. */
    static String logInNew() throws Exception {
        String email = newUser();
        logIn(email, PASSWORD);
        return email;
    }

    /** The HTTP status of a login with these credentials. */
    static int loginStatus(String email, String password) throws Exception {
        return api().login(new LoginRequest(email, password, "", "android", "1.6")).execute().code();
    }

    /** The first error of a refused call's reply. */
    static String refusal(Call<?> call) throws Exception {
        return new Gson().fromJson(call.execute().errorBody().charStream(), LoginResponse.class).getErrors().get(0);
    }

    static String bearer() {
        return "Bearer " + session().getUserDetails().getApiKey();
    }

    /** The text of an error label, or null when it is not shown. */
    static String error(TextView label) {
        return label.getVisibility() == View.VISIBLE ? label.getText().toString() : null;
    }

    static String string(int id) {
        return app().getString(id);
    }

    /** The class name of the activity that the given one started last, or null. */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

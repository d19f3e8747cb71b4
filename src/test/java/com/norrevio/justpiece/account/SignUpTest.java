package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.databinding.ActivitySignUpBinding;
import com.norrevio.justpiece.ui.confirmation.ConfirmationActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.signup.SignUpActivity;
import com.norrevio.justpiece.ui.terms.TermsActivity;

import org.junit.Test;

import java.time.Duration;

/** Job 13: sign-up, its checks, the confirmation that hands over to login. */
public class SignUpTest extends AccountCase {

    private static void fill(ActivitySignUpBinding b, String name, String email, String phone, String password, String confirm) {
        b.etName.setText(name);
        b.etEmail.setText(email);
        b.etPhone.setText(phone);
        b.etPassword.setText(password);
        b.etConfirmPassword.setText(confirm);
    }

    @Test
    public void signUpStoresUserThenConfirmationOpensLogin() throws Exception {
        SignUpActivity signUp = launch(SignUpActivity.class);
        // The terms link is tested before the form is filled.
        signUp.getBinding().tvTerms.performClick();
        assertEquals(TermsActivity.class.getName(), started(signUp));

        // A unique e-mail each run, so the server accepts the sign-up.
        String email = "signup" + System.nanoTime() + "@example.com";
        fill(signUp.getBinding(), "New Person", email, "01012345678", PASSWORD, PASSWORD);
        signUp.getBinding().checkBox.setChecked(true);
        signUp.getBinding().btnLogin.performClick();
        waitFor(signUp::isFinishing);
        ConfirmationActivity confirmation = follow(signUp, ConfirmationActivity.class);
        // A real login with the new credentials shows the server stored the name and phone.
        User user = logIn(email, PASSWORD);
        assertEquals("New Person", user.getName());
        assertEquals("01012345678", user.getPhone());

        // After 1400 ms confirmation has started nothing. After 100 ms more, 1500 ms in total, it
        // has finished and opened login, so the handover falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(started(confirmation));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(confirmation.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(confirmation));
    }

    @Test
    public void signUpChecksFieldsAndTermsThenShowsTakenEmail() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        ActivitySignUpBinding b = signUp.getBinding();
        b.btnLogin.performClick();
        assertEquals(string(R.string.please_enter_name), error(b.tvNameError));
        assertEquals(string(R.string.please_enter_email), error(b.tvEmailError));
        assertEquals(string(R.string.please_enter_phone), error(b.tvPhoneError));
        assertEquals(string(R.string.please_enter_password), error(b.tvPassError));
        assertEquals(string(R.string.please_enter_confirm_password), error(b.tvConfirmPassError));

        // A password needs 8 characters with a letter and a digit.
        fill(b, "New Person", "new@example", "01012345678", "abcdefgh", "abcdefgh");
        b.btnLogin.performClick();
        assertEquals(string(R.string.invalid_email), error(b.tvEmailError));
        assertEquals(string(R.string.invalid_pass), error(b.tvPassError));

        fill(b, "New Person", "test@example.com", "01012345678", PASSWORD, "Passw0rd2");
        b.btnLogin.performClick();
        assertEquals(string(R.string.pass_not_equal), error(b.tvPassError));
        assertEquals(string(R.string.pass_not_equal), error(b.tvConfirmPassError));

        // The terms box is asked for once the fields pass.
        b.etConfirmPassword.setText(PASSWORD);
        b.btnLogin.performClick();
        assertEquals(string(R.string.accet_terms), shownMessage());

        b.checkBox.setChecked(true);
        b.btnLogin.performClick();
        // With every local check passed, the server's refusal of the taken e-mail appears under
        // the e-mail field.
        waitFor(() -> error(b.tvEmailError) != null);
        assertTrue(error(b.tvEmailError).contains("username"));
        assertFalse(signUp.isFinishing());
        assertNull(started(signUp));
    }

    @Test
    public void refusalWithoutErrorsOrMessageShowsGeneralError() throws Exception {
        // The body carries an empty data object along with the empty errors, and the screen still
        // shows R.string.error.
        serveCanned("sign-up", 400, "{\"code\":0,\"errors\":[],\"data\":{}}");
        SignUpActivity signUp = launch(SignUpActivity.class);
        fill(signUp.getBinding(), "New Person", "new@example.com", "01012345678", PASSWORD, PASSWORD);
        signUp.getBinding().checkBox.setChecked(true);
        signUp.getBinding().btnLogin.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
    }
}

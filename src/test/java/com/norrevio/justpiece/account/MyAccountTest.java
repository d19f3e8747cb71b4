package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.requests.ChangePassRequest;
import com.norrevio.justpiece.databinding.ActivityChangePassBinding;
import com.norrevio.justpiece.databinding.ActivityEditProfileBinding;
import com.norrevio.justpiece.databinding.ActivityMyAccountBinding;
import com.norrevio.justpiece.ui.myaccount.AddressesActivity;
import com.norrevio.justpiece.ui.myaccount.ChangePassActivity;
import com.norrevio.justpiece.ui.myaccount.EditProfileActivity;
import com.norrevio.justpiece.ui.myaccount.MyAccountActivity;
import com.norrevio.justpiece.ui.myaccount.MyOrdersActivity;

import org.junit.Test;

/** Jobs 16-18: my account, edit profile, change password. */
public class MyAccountTest extends AccountCase {

    @Test
    public void myAccountShowsUserAndOpensItsScreens() throws Exception {
        logIn("test@example.com", PASSWORD);
        MyAccountActivity account = launch(MyAccountActivity.class);
        ActivityMyAccountBinding b = account.getBinding();
        // The name follows R.string.welcome and a space, for example the welcome text then " Test
        // User".
        assertEquals(string(R.string.welcome) + " Test User", b.tvName.getText().toString());
        assertEquals("test@example.com", b.tvEmail.getText().toString());
        b.tvProfile.performClick();
        assertEquals(EditProfileActivity.class.getName(), started(account));
        b.tvChangePass.performClick();
        assertEquals(ChangePassActivity.class.getName(), started(account));
        b.tvMyAddresses.performClick();
        assertEquals(AddressesActivity.class.getName(), started(account));
        b.tvMyOrders.performClick();
        assertEquals(MyOrdersActivity.class.getName(), started(account));
    }

    @Test
    public void editProfileIsStoredByServerAndSession() throws Exception {
        // email is the fresh user's address; edited is another unique address, so the server has
        // no reason to refuse it.
        String email = logInNew(), edited = "edited" + System.nanoTime() + "@example.com";
        ActivityEditProfileBinding b = launch(EditProfileActivity.class).getBinding();
        b.etName.setText("Edited Name");
        b.etPhone.setText("01099999999");
        b.etEmail.setText(edited);
        b.btnSave.performClick();
        // The session's e-mail changes only after the server answers, so the test waits on it.
        waitFor(() -> edited.equals(session().getUserDetails().getEmail()));
        assertEquals("Edited Name", session().getUserDetails().getName());
        assertEquals(string(R.string.welcome) + " Edited Name", b.tvName.getText().toString());
        assertEquals(edited, b.tvEmail.getText().toString());
        // The session's key still works, and the new e-mail logs in.
        assertEquals(200, api().getAddressesList(bearer()).execute().code());
        assertEquals("01099999999", logIn(edited, PASSWORD).getPhone());
        // The old e-mail now gets 401.
        assertEquals(401, loginStatus(email, PASSWORD));
    }

    @Test
    public void editProfileChecksFieldsThenShowsTakenEmail() throws Exception {
        String email = logInNew();
        ActivityEditProfileBinding b = launch(EditProfileActivity.class).getBinding();
        // A name of a single space counts as empty.
        b.etName.setText(" ");
        b.etEmail.setText("test@example");
        b.btnSave.performClick();
        assertEquals(string(R.string.please_enter_name), error(b.tvNameError));
        assertEquals(string(R.string.invalid_email), error(b.tvEmailError));

        b.etName.setText("Acc Tester");
        b.etEmail.setText("test@example.com");
        b.btnSave.performClick();
        waitFor(() -> shownMessage() != null);
        // On this screen a taken e-mail is shown as a message, not under the e-mail field.
        assertTrue(shownMessage().contains("username"));
        assertEquals(email, session().getUserDetails().getEmail());
        assertEquals("Test User", logIn("test@example.com", PASSWORD).getName());
    }

    @Test
    public void changePasswordShowsSuccessAndNewPasswordLogsIn() throws Exception {
        String email = logInNew();
        ActivityChangePassBinding b = launch(ChangePassActivity.class).getBinding();
        b.etPassword.setText("NewPass99");
        b.etConfirmPassword.setText("NewPass99");
        b.btnSave.performClick();
        waitFor(() -> shownMessage() != null);
        assertTrue(shownMessage().contains("success"));
        // Both password fields are cleared after a successful change.
        assertEquals("", b.etPassword.getText().toString());
        assertEquals("", b.etConfirmPassword.getText().toString());
        assertEquals(200, loginStatus(email, "NewPass99"));
        assertEquals(401, loginStatus(email, PASSWORD));
    }

    @Test
    public void changePasswordChecksFieldsAndServerRefusesMismatch() throws Exception {
        String email = logInNew();
        ActivityChangePassBinding b = launch(ChangePassActivity.class).getBinding();
        b.btnSave.performClick();
        assertEquals(string(R.string.please_enter_password), error(b.tvPassError));
        assertEquals(string(R.string.please_enter_confirm_password), error(b.tvConfirmPassError));
        // "short1" has only 6 characters, so only the password field shows invalid_pass.
        b.etPassword.setText("short1");
        b.etConfirmPassword.setText("short1");
        b.btnSave.performClick();
        assertEquals(string(R.string.invalid_pass), error(b.tvPassError));
        b.etPassword.setText("NewPass99");
        b.etConfirmPassword.setText("NewPass98");
        b.btnSave.performClick();
        // A mismatch marks both fields and sends no request, so no message appears.
        assertEquals(string(R.string.pass_not_equal), error(b.tvPassError));
        assertEquals(string(R.string.pass_not_equal), error(b.tvConfirmPassError));
        assertNull(shownMessage());

        // The server holds the same rule: new_password must equal confirm_Password.
        assertEquals(400, api().updatePassword(bearer(), new ChangePassRequest("NewPass99", "NewPass98")).execute().code());
        assertEquals(200, loginStatus(email, PASSWORD));
    }

    @Test
    public void editProfileRefusalWithEmptyBodyShowsGeneralError() throws Exception {
        logInNew();
        // A 400 with an empty body has nothing to read, so the screen shows R.string.error.
        serveCanned("secure/user/edit-basic-info", 400, "");
        ActivityEditProfileBinding b = launch(EditProfileActivity.class).getBinding();
        b.etName.setText("Edited Name");
        b.btnSave.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
    }
}

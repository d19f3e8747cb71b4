/*
 * Tests the forgot-password screen against the server. A registered e-mail gets the reset message
 * and the field is cleared. Empty and malformed e-mails are caught locally before any request. An
 * unregistered e-mail gets a different message and the typed address stays in the field.
 */
package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityForgotPasswordBinding;
import com.norrevio.justpiece.ui.forgotPass.ForgotPasswordActivity;

import org.junit.Test;

/** Job 14: forgot password. */
public class ForgotPasswordTest extends AccountCase {

    @Test
    public void knownEmailGetsResetMessageAndFieldClears() {
        ActivityForgotPasswordBinding b = launch(ForgotPasswordActivity.class).getBinding();
        b.etEmail.setText("test@example.com");
        b.btnLogin.performClick();
        waitFor(() -> shownMessage() != null);
        assertTrue(shownMessage().contains(string(R.string.msg_forgot_pass)));
        // Clearing happens only on success; the unknown-address case below keeps its text.
        assertEquals("", b.etEmail.getText().toString());
    }

    @Test
    public void forgotPasswordChecksEmailThenShowsUnknownRefusal() {
        ActivityForgotPasswordBinding b = launch(ForgotPasswordActivity.class).getBinding();
        b.btnLogin.performClick();
        assertEquals(string(R.string.please_enter_email), error(b.tvEmailError));
        // "nobody@example" has no top-level domain, so the format check refuses it without a
        // request.
        b.etEmail.setText("nobody@example");
        b.btnLogin.performClick();
        assertEquals(string(R.string.invalid_email), error(b.tvEmailError));

        b.etEmail.setText("nobody@example.com");
        b.btnLogin.performClick();
        waitFor(() -> shownMessage() != null);
        // The text for an unknown address is the server's refusal; the test only requires that it
        // is not the reset message.
        assertFalse(shownMessage().contains(string(R.string.msg_forgot_pass)));
        assertNotNull(shownMessage());
        assertEquals("nobody@example.com", b.etEmail.getText().toString());
    }
}

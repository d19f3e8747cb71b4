/*
 * Drives the contact screen through its binding: fill types the five fields, a click on the save
 * button sends, and the tests read the message that shownMessage reports, the error view under
 * each field and the progress dialog. One test lets the reply come back and expects the thank-you
 * and an emptied form. One gives blank and malformed input and expects errors and no progress
 * dialog. One serves a canned reply with code 0 and expects the general error, with the typed text
 * kept.
 */
package com.norrevio.justpiece.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.databinding.ActivityContactUsBinding;
import com.norrevio.justpiece.ui.contactus.ContactUsActivity;

import org.junit.Test;

/** Job 23: the contact form, its checks and the server's thank-you. */
public class ContactUsTest extends ShopTest {
    /** Types the five fields of the contact form. */
    private static void fill(ActivityContactUsBinding b, String name, String email, String phone, String subject, String message) {
        // setText fires any text watchers on these fields just as typing does, which the later
        // test relies on to hide a field's error.
        b.etName.setText(name);
        b.etEmail.setText(email);
        b.etPhone.setText(phone);
        b.etSubject.setText(subject);
        b.etMessage.setText(message);
    }

    @Test
    public void sendsMessageThenThanksAndClearsForm() {
        // Each test sets the session's country and currency before the screen is launched.
        chooseCountry("EG", "EGP");
        ContactUsActivity screen = launch(ContactUsActivity.class);
        ActivityContactUsBinding b = screen.getBinding();
        fill(b, "Mona", "mona@example.com", "01000000009", "Late order", "Where is order 1001?");
        b.btnSave.performClick();
        // The send is answered asynchronously, so the test polls until a message appears instead
        // of asserting right after the click.
        waitFor(() -> shownMessage() != null);
        assertEquals("Thank you for your message. We will get back to you soon.", shownMessage());
        // The form is emptied only after the success reply; each of the five fields must then read
        // as an empty string.
        for (TextView field : new TextView[]{b.etName, b.etEmail, b.etPhone, b.etSubject, b.etMessage})
            assertEquals("", field.getText().toString());
    }

    @Test
    public void checksEveryFieldBeforeSending() {
        chooseCountry("EG", "EGP");
        ContactUsActivity screen = launch(ContactUsActivity.class);
        ActivityContactUsBinding b = screen.getBinding();

        // All five show their error at once; blanks count as empty; nothing is sent.
        fill(b, " ", "", "  ", "", "\n");
        b.btnSave.performClick();
        assertEquals(screen.getString(R.string.please_enter_name), b.tvNameError.getText().toString());
        assertEquals(screen.getString(R.string.please_enter_email), b.tvEmailError.getText().toString());
        assertEquals(screen.getString(R.string.please_enter_phone), b.tvPhoneError.getText().toString());
        assertEquals(screen.getString(R.string.please_enter_subject), b.tvSubjectError.getText().toString());
        assertEquals(screen.getString(R.string.please_enter_msg), b.tvMessageError.getText().toString());
        for (TextView error : new TextView[]{b.tvNameError, b.tvEmailError, b.tvPhoneError, b.tvSubjectError, b.tvMessageError})
            assertEquals(View.VISIBLE, error.getVisibility());
        // The progress dialog not showing is the test's evidence that no request went out.
        assertFalse(screen.progressDialog.isShowing());

        // Typing hides that field's error only.
        b.etName.setText("Mona");
        assertEquals(View.GONE, b.tvNameError.getVisibility());
        assertEquals(View.VISIBLE, b.tvPhoneError.getVisibility());

        // A filled form with a malformed e-mail (top-level domain of 2 to 4 letters) is held back.
        for (String bad : new String[]{"mona@example", "mona@example.c", "mona@example.company", "mona example.com"}) {
            // fill retypes all five fields each round, so only the e-mail differs and the name
            // error stays hidden; the samples cover no dot, a one-letter and a seven-letter
            // top-level part, and a space where the at sign belongs.
            fill(b, "Mona", bad, "01000000009", "Subject", "Text");
            b.btnSave.performClick();
            // The sample is the assertion's message, so a failure names the address that got
            // through the check.
            assertEquals(bad, screen.getString(R.string.invalid_email), b.tvEmailError.getText().toString());
            assertEquals(View.VISIBLE, b.tvEmailError.getVisibility());
            assertEquals(View.GONE, b.tvNameError.getVisibility());
        }
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void unconfirmedSendShowsErrorAndKeepsForm() throws Exception {
        chooseCountry("EG", "EGP");
        // HTTP 200 with code 0 and an empty error list is expected to give the general error
        // rather than the thank-you.
        serveCanned("contact-us", 200, "{\"code\":0,\"errors\":[]}");
        ActivityContactUsBinding b = launch(ContactUsActivity.class).getBinding();
        fill(b, "Mona", "mona@example.com", "01000000009", "Late order", "Where is order 1001?");
        b.btnSave.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(app().getString(R.string.error_general), shownMessage());
        // Unlike the success case, where every field is emptied, the typed name is still there.
        assertEquals("Mona", b.etName.getText().toString());
    }
}

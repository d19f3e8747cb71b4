/*
 * Tests Facebook sign-in without the SDK's own screen. facebookAnswers writes the profile into the
 * login screen's fields by reflection, shows its progress dialog and calls the view model's
 * fbLogin, the same steps the callback takes. The tests then check which screen comes next:
 * complete-profile for an unknown id, main once the id is known, and the general error when the
 * server refuses without listing errors. Complete-profile is also launched directly, with email,
 * name and id extras, to test its own checks. startProvider is called only in the test that taps
 * the real Facebook button.
 */
package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityCompleteProfileBinding;
import com.norrevio.justpiece.ui.completeprofile.CompleteProfileActivity;
import com.norrevio.justpiece.ui.confirmation.ConfirmationActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.login.LoginViewModel;
import com.norrevio.justpiece.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Job 12: Facebook sign-in. Facebook's own login screen cannot finish here; what the app does
 * with its answer (the profile it read and check-facebook) runs through the login screen's code.
 */
public class FacebookLoginTest extends AccountCase {

    /** What the Facebook callback does: keeps the profile, then asks the server about the id. */
    private static void facebookAnswers(LoginActivity login, String email, String name, String id) throws Exception {
        // Each pair is a LoginActivity field name and the value to put in it. getDeclaredField
        // throws NoSuchFieldException if a name no longer exists, so a renamed field fails the
        // test instead of being skipped. setAccessible lets the write reach the field whatever its
        // access modifier.
        for (String[] f : new String[][]{{"email", email}, {"username", name}, {"user_token", id}}) {
            Field field = LoginActivity.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.set(login, f[1]);
        }
        // The dialog is shown before the request, in the same order the callback uses.
        login.progressDialog.show();
        // ViewModelProvider returns the instance already held for this activity, so the answer
        // reaches the observers the screen registered.
        new ViewModelProvider(login).get(LoginViewModel.class).fbLogin(email, id);
    }

    /** Starts a content provider that the manifest declares, as a device does when the app starts. */
    private static void startProvider(String authority) throws Exception {
        // resolveContentProvider finds the manifest entry for the authority, and info.name is the
        // provider's class, loaded by reflection and created with that entry. An authority the
        // manifest does not declare gives a null info, and the next step throws.
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(authority, 0);
        Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
    }

    @Test
    public void facebookButtonStartsTheSdkLogin() throws Exception {
        startProvider("com.norrevio.justpiece.FacebookInitProvider");
        LoginActivity login = launch(LoginActivity.class);
        login.getBinding().btnFbLogin.performClick();
        // Only the start of the SDK's activity is checked, and that login stays open, because that
        // screen cannot complete here.
        assertEquals("com.facebook.FacebookActivity", started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void newFacebookUserCompletesProfileThenLogsIn() throws Exception {
        String id = String.valueOf(System.nanoTime()), email = "fb" + id + "@example.com";
        LoginActivity login = launch(LoginActivity.class);
        facebookAnswers(login, email, "Face Book", id);
        // check-facebook answers asynchronously, so the test waits until login has started its
        // next screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        CompleteProfileActivity profile = follow(login, CompleteProfileActivity.class);
        ActivityCompleteProfileBinding b = profile.getBinding();
        // The name and e-mail from Facebook arrive as prefilled fields on complete-profile.
        assertEquals("Face Book", b.etName.getText().toString());
        assertEquals(email, b.etEmail.getText().toString());
        b.etPhone.setText("01055555555");
        b.checkBox.setChecked(true);
        b.btnLogin.performClick();
        waitFor(profile::isFinishing);
        follow(profile, ConfirmationActivity.class);

        // The next Facebook sign-in finds the user by its id.
        LoginActivity again = launch(LoginActivity.class);
        // Same id a second time: the server now knows it, so login goes straight to main.
        facebookAnswers(again, email, "Face Book", id);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(again));
        assertEquals(email, session().getUserDetails().getEmail());
        // The phone typed on complete-profile comes back in the session, which shows this login
        // used the stored account.
        assertEquals("01055555555", session().getUserDetails().getPhone());
    }

    @Test
    public void completeProfileChecksThenShowsRefusals() throws Exception {
        // The empty name extra makes the name check fail along with the empty phone. The fresh id
        // keeps the later server refusal about the e-mail only.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteProfileActivity.class)
                .putExtra("email", "test@example.com").putExtra("name", "").putExtra("id", String.valueOf(System.nanoTime()));
        CompleteProfileActivity profile = launch(CompleteProfileActivity.class, intent);
        ActivityCompleteProfileBinding b = profile.getBinding();
        b.btnLogin.performClick();
        assertEquals(string(R.string.please_enter_name), error(b.tvNameError));
        assertEquals(string(R.string.please_enter_phone), error(b.tvPhoneError));

        b.etName.setText("Face Book");
        b.etPhone.setText("01055555555");
        b.btnLogin.performClick();
        // Name and phone now pass, so the unchecked terms box is what is refused, shown as a
        // message rather than under a field.
        assertEquals(string(R.string.accet_terms), shownMessage());

        // A taken e-mail shows under the e-mail field.
        b.checkBox.setChecked(true);
        b.btnLogin.performClick();
        waitFor(() -> error(b.tvEmailError) != null);
        assertTrue(error(b.tvEmailError).contains("username"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void refusalsWithoutErrorsShowGeneralError() throws Exception {
        // Both endpoints return 400 with an empty errors array, so there is no field message to
        // show and each screen falls back to R.string.error.
        serveCanned("check-facebook", 400, "{\"code\":0,\"errors\":[]}");
        serveCanned("facebook-signup", 400, "{\"code\":0,\"errors\":[]}");
        LoginActivity login = launch(LoginActivity.class);
        facebookAnswers(login, "fb@example.com", "Face Book", "1");
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
        // The dialog is dismissed so that the second wait needs a new message instead of finding
        // this one.
        ShadowDialog.getLatestDialog().dismiss();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteProfileActivity.class)
                .putExtra("email", "fb@example.com").putExtra("name", "Face Book").putExtra("id", "1");
        ActivityCompleteProfileBinding b = launch(CompleteProfileActivity.class, intent).getBinding();
        b.etPhone.setText("01055555555");
        b.checkBox.setChecked(true);
        b.btnLogin.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
    }
}

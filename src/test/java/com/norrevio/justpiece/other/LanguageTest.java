/*
 * Tests the language screen, the language rules of Utils and the session, and how the home screen
 * shows a version refusal. The default locale is saved before and restored after each test, since
 * tests here change it for the whole JVM. clickStoppingExit installs a security manager that turns
 * System.exit into a SecurityException, so a click that ends the app can be checked while the test
 * keeps running. The version test starts a second server with a raised minimum version, reads its
 * refusal texts in both languages through a plain Retrofit client, then feeds them to the home
 * view model's error LiveData by reflection.
 */
package com.norrevio.justpiece.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.ui.home.HomeFragment;
import com.norrevio.justpiece.ui.home.HomeViewModel;
import com.norrevio.justpiece.ui.language.ChangeLanguageActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.ui.start.StartActivity;
import com.norrevio.justpiece.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

/** Job 26: the language switch and restart, the locale rules and the update dialog's words. */
public class LanguageTest extends ShopTest {
    private Locale savedLocale;

    @Before
    public void keepLocale() {
        savedLocale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        // Without the restore one test's default locale would leak into the next.
        Locale.setDefault(savedLocale);
    }

    /** Clicks the save button; the exit that ends the app on a phone is stopped here only. */
    private static void clickStoppingExit(View button) {
        SecurityManager old = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so installing the manager and every
        // other check pass and only exit is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can check that the app asked to
                // exit with 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
            // Reached only when the click returned without calling System.exit.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The old manager is put back even when an assertion fails, so no later test runs
            // under the blocking one.
            System.setSecurityManager(old);
        }
    }

    @Test
    public void arabicRestartsAppInArabicRightToLeft() {
        chooseCountry("EG", "EGP");
        ChangeLanguageActivity language = launch(ChangeLanguageActivity.class);
        assertTrue(language.getBinding().rbEnglish.isChecked());
        language.getBinding().rbArabic.performClick();
        clickStoppingExit(language.getBinding().button);
        assertEquals("ar", session().getLanguage());

        // The restart must be an intent to StartActivity carrying FLAG_ACTIVITY_CLEAR_TASK, which
        // clears the old task.
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A new process builds the client again, with the stored language.
        ApiClient.restartRetrofit();
        MainActivity main = follow(launch(StartActivity.class, restart), MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.rvCategories);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        layOut(main);
        // The decor view's layout direction is right-to-left once Arabic is the stored language.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        // The drawer's menu titles and the category names shown on the page must both come in
        // Arabic.
        assertEquals("الشروط والأحكام", main.getBinding().navView.getMenu().findItem(R.id.nav_terms).getTitle().toString());
        assertTrue(texts(main.getWindow().getDecorView()).contains("إلكترونيات"));

        ChangeLanguageActivity again = launch(ChangeLanguageActivity.class);
        // A later launch reads the stored language: an Arabic title and Arabic checked.
        assertEquals("اللغة", again.getBinding().toolbar.tvTitle.getText().toString());
        assertTrue(again.getBinding().rbArabic.isChecked());
    }

    @Test
    public void languageFollowsDefaultLocaleUntilChosen() throws Exception {
        // No language is stored yet, so Utils and the session both fall back to the default
        // locale.
        Locale.setDefault(new Locale("ar"));
        assertTrue(Utils.isRTL(Locale.getDefault()));
        assertEquals("ar", Utils.getLang());
        assertEquals("ar", session().getLanguage());
        // The client is rebuilt so its requests carry the new language; the first country then
        // comes back with its Arabic title.
        ApiClient.restartRetrofit();
        assertEquals("مصر", api().getCountries().execute()
                .body().getData().get(0).getTitle());

        // Any right-to-left language counts as Arabic; others as English.
        Locale.setDefault(new Locale("he"));
        // Hebrew gives ar, showing the choice rests on Utils.isRTL and not on the language code
        // itself.
        assertEquals("ar", Utils.getLang());
        Locale.setDefault(Locale.US);
        assertEquals("en", Utils.getLang());
        // The session still follows the default locale while nothing is stored; after setLang the
        // stored choice wins over it.
        assertEquals("en", session().getLanguage());
        session().setLang("ar");
        assertEquals("ar", session().getLanguage());
    }

    /** The version refusal of a server that demands a newer app, in the given language. */
    private static String versionRefusal(ShopServer server, String language) throws Exception {
        // An interceptor adds the Accept-Language header to every request, so each call asks for
        // the given language.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Accept-Language", language).build())).build();
        ApiInterface api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        // getHome goes out without a token and with app version 1.6, below the raised minimum, so
        // a 400 is expected.
        retrofit2.Response<?> reply = api.getHome(null, new LoginRequest("android", "1.6")).execute();
        assertEquals(400, reply.code());
        // The refusal comes in the error body, parsed as StatusResponse; its first error is the
        // text returned.
        return new Gson().fromJson(reply.errorBody().charStream(), StatusResponse.class).getErrors().get(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeShowsUpdateDialogForRefusalInEitherLanguage() throws Exception {
        // The shared server accepts this app's version; a second one, started demanding a newer
        // app, gives the refusal texts.
        System.setProperty("shopserver.minAppVersion", "9.0");
        ShopServer strict;
        try {
            // The property is cleared in finally right after start, so it cannot reach any server
            // started later, even if start throws.
            strict = ShopServer.start(0);
        } finally {
            System.clearProperty("shopserver.minAppVersion");
        }
        String arabic, english;
        try {
            arabic = versionRefusal(strict, "ar");
            english = versionRefusal(strict, "en");
        } finally {
            // The strict server is stopped even when a refusal check fails.
            strict.stop();
        }

        chooseCountry("EG", "EGP");
        MainActivity main = launch(MainActivity.class);
        RecyclerView categories = main.findViewById(R.id.rvCategories);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeFragment);
        // errorMsg is private, so reflection fetches it; a ViewModelProvider on the same fragment
        // returns the view model instance the fragment observes.
        Field field = HomeViewModel.class.getDeclaredField("errorMsg");
        field.setAccessible(true);
        MutableLiveData<String> errors = (MutableLiveData<String>) field.get(new ViewModelProvider(home).get(HomeViewModel.class));

        for (String refusal : new String[]{arabic, english}) {
            // The test runs on the main thread, so setValue notifies the fragment's active
            // observer before the next line.
            errors.setValue(refusal);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(refusal, shownMessage());
            // Each refusal, Arabic and English, must open a dialog with a cancel button; the
            // refusal text is the failure message.
            assertNotNull(refusal, dialog.findViewById(R.id.btnCancel));
            dialog.dismiss();
        }
        // Any other error text shows a message whose dialog has no cancel button.
        errors.setValue("Not found.");
        assertEquals("Not found.", shownMessage());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
    }
}

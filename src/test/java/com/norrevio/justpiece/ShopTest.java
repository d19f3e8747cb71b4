package com.norrevio.justpiece;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.requests.SignUpRequest;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import shopserver.ShopServer;

/**
 * Runs the app in Robolectric against the shop-server stand-in, which one test run starts once on
 * a free port (the app reads its address from the system properties that Constants reads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    static {
        if (System.getProperty("justpiece.base_url") == null) {
            ShopServer server = ShopServer.start(0);
            System.setProperty("justpiece.base_url", server.baseUrl());
            System.setProperty("justpiece.payment_url", server.gatewayUrl());
        }
    }

    @Before
    public void freshClient() {
        ApiClient.restartRetrofit();
    }

    protected static SessionManager session() {
        return SessionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, as the app's replies arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            fail("expected " + expected.getSimpleName() + " but got " + next);
        return launch(expected, next);
    }

    /** Chooses a country as the country screen does. */
    protected static void chooseCountry(String code, String currency) {
        session().setCountryCode(code);
        session().setCurrency(currency);
        ApiClient.restartRetrofit();
    }

    /**
     * From now until the next test, the app's calls to the given path (e.g. "secure/cart/my") get
     * this status and body in place of the server's reply; other paths still reach the server.
     */
    protected static void serveCanned(String path, int status, String body) throws Exception {
        Retrofit app = ApiClient.getClient();
        OkHttpClient client = ((OkHttpClient) app.callFactory()).newBuilder().addInterceptor(chain ->
                !chain.request().url().encodedPath().endsWith("/" + path) ? chain.proceed(chain.request())
                        : new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(status).message("canned")
                        .body(ResponseBody.create(MediaType.get("application/json"), body)).build()).build();
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, app.newBuilder().client(client).build());
    }

    protected static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** Signs a new account up on the server (a unique e-mail, password Passw0rd1); returns the e-mail. */
    protected static String signUpNewUser(String name) throws Exception {
        String email = name.toLowerCase().replace(' ', '-') + System.nanoTime() + "@example.com";
        assertTrue(api().signUp(new SignUpRequest(name, email, "Passw0rd1", "01000000000")).execute().isSuccessful());
        return email;
    }

    /** The text of the message dialog (Utils.showMessage) that is showing, or null. */
    protected static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Logs in through the server's login call and keeps the user in the session. */
    protected static User logIn(String email, String password) throws Exception {
        User user = api()
                .login(new LoginRequest(email, password, "", "android", "1.6")).execute().body().getData().getUser();
        session().createLoginSession(user);
        return user;
    }

    /** Measures and lays out the screen as a 1080x1920 phone, so lists bind their rows. */
    protected static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Every shown text in the view tree, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    protected static App app() {
        return App.getInstance();
    }
}

/*
 * Tests the country list screen: openList launches it with a given intent, waits until the adapter
 * has rows and lays the screen out so rows can be clicked. One test saves a new country and
 * follows the screen to the main screen to check the session and a converted price. One checks the
 * first-run mode, marked by the isStart extra, refusing to save without a choice and ignoring
 * Back. One serves two unusable replies to the list request and checks the message each one gives.
 */
package com.norrevio.justpiece.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.ui.country.CountriesActivity;
import com.norrevio.justpiece.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 25: choosing a country, and the first-run mode's refusals. */
public class CountryTest extends ShopTest {
    private static CountriesActivity openList(Intent intent) {
        CountriesActivity screen = launch(CountriesActivity.class, intent);
        RecyclerView list = screen.getBinding().rvCountries;
        // The list loads asynchronously; without this wait the layout below would find no rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition only finds rows that were laid out, so the tests lay
        // the screen out before looking up a row.
        layOut(screen);
        return screen;
    }

    private static Intent countries() {
        return new Intent(RuntimeEnvironment.getApplication(), CountriesActivity.class);
    }

    @Test
    public void savingCountryRestartsClientAndHomeAnswersInItsCurrency() {
        chooseCountry("EG", "EGP");
        CountriesActivity screen = openList(countries());
        RecyclerView list = screen.getBinding().rvCountries;
        // Outside the first run the action bar shows the up arrow.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Arrays.asList("Egypt", "Saudi Arabia", "United Arab Emirates"), texts(list));
        // The session's country is the checked row.
        assertTrue(((RadioButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioButton)).isChecked());

        // The click goes to the row's view with id view, choosing Saudi Arabia at position 1; only
        // the save button then stores it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view).performClick();
        screen.getBinding().btnSave.performClick();
        assertEquals("SA", session().getCountryCode());
        assertEquals("SAR", session().getCurrency());
        assertTrue(screen.isFinishing());

        MainActivity main = follow(screen, MainActivity.class);
        RecyclerView onSale = main.findViewById(R.id.rvOnSaleProducts);
        waitFor(() -> onSale.getAdapter() != null && onSale.getAdapter().getItemCount() > 0);
        layOut(main);
        // Nova X1 sells at 6999 EGP; the server converts at Saudi Arabia's rate (0.08).
        assertEquals("SAR 559.92", ((TextView) onSale.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvPrice)).getText().toString());
        // Read again after the home screen loaded, the code shows the restart kept the saved
        // country.
        assertEquals("SA", session().getCountryCode());
    }

    @Test
    public void firstRunSaveNeedsChoiceAndBackKeepsScreen() {
        CountriesActivity screen = openList(countries().putExtra("isStart", true));
        screen.getBinding().btnSave.performClick();
        assertEquals(screen.getString(R.string.err_select_country), shownMessage());
        // An empty country code shows nothing was stored, and no next activity was started.
        assertEquals("", session().getCountryCode());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.onBackPressed();
        // In first-run mode Back leaves the screen open.
        assertFalse(screen.isFinishing());

        // Outside the first run, Back leaves the screen.
        chooseCountry("EG", "EGP");
        CountriesActivity later = openList(countries());
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    @Test
    public void unusableListReplyShowsError() throws Exception {
        // Two unusable replies: a 200 whose body has code 0 and nothing else, and a 400 with an
        // empty error list; shown pairs them with error_general and error in that order.
        String[][] replies = {{"200", "{\"code\":0}"}, {"400", "{\"code\":0,\"errors\":[]}"}};
        int[] shown = {R.string.error_general, R.string.error};
        for (int i = 0; i < replies.length; i++) {
            freshClient();
            serveCanned("countries", Integer.parseInt(replies[i][0]), replies[i][1]);
            CountriesActivity screen = launch(CountriesActivity.class, countries());
            // The progress dialog closing marks the reply as handled, so the message is read only
            // then.
            waitFor(() -> !screen.progressDialog.isShowing());
            assertEquals(screen.getString(shown[i]), shownMessage());
        }
    }
}

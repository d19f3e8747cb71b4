/*
 * Tests the address screens for a freshly signed-up, logged-in user against the server.
 * AddAddressActivity loads cities into a spinner, checks the form, adds and edits.
 * AddressesActivity lists, deletes after a confirmation dialog and, when started with the "cart"
 * extra, sets the cart's shipping address by row tap and finishes with RESULT_OK. The helpers
 * addAddress and saved call the API directly with the session's bearer key, so results are checked
 * on the server, not only on the screen. Tests that use serveCanned rely on ShopTest's per-test
 * client restart to drop earlier canned paths.
 */
package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.requests.AddAddressRequest;
import com.norrevio.justpiece.data.network.requests.DeleteAddRequest;
import com.norrevio.justpiece.databinding.ActivityAddAddressBinding;
import com.norrevio.justpiece.ui.myaccount.AddAddressActivity;
import com.norrevio.justpiece.ui.myaccount.AddressesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 19: addresses (cities, add, edit, list, delete, the cart's address). */
public class AddressesTest extends AccountCase {

    /**
     * Seeds an address through the API with a fixed phone; zoneId is the city id as text. Returns
     * the id the server assigned.
     */
    private static int addAddress(String text, String zoneId) throws Exception {
        return api().addAddress(bearer(), new AddAddressRequest(text, "01011112222", zoneId)).execute().body().getData().getId();
    }

    /**
     * Read straight after a screen action, this shows what the server kept.
     */
    private static List<Address> saved() throws Exception {
        return api().getAddressesList(bearer()).execute().body().getData();
    }

    /** Waits for the cities, picks the one at this spinner position as a person would. */
    private static void pickCity(Activity screen, Spinner city, int position) {
        // The server serves five cities, and a position can be picked only after they arrive.
        waitFor(() -> city.getAdapter().getCount() == 5);
        city.setSelection(position);
        // Layout plus an idle of the main looper let the spinner deliver its new selection to the
        // screen before the test saves.
        layOut(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Valid only after the list is laid out; otherwise the holder is null.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addAddressSavesItAndSelectsItForTheCart() throws Exception {
        logInNew();
        AddAddressActivity add = launch(AddAddressActivity.class);
        ActivityAddAddressBinding b = add.getBinding();
        pickCity(add, b.spinnerCity, 2);
        b.etPhone.setText("01011112222");
        b.etAddress.setText("5 Test Road");
        b.btnSave.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.added_successfully), shownMessage());

        // A fresh user has no other address, so entry 0 is the one just added; spinner position 2
        // is Giza in the server's city order.
        Address address = saved().get(0);
        assertEquals("5 Test Road", address.getFullAddress());
        assertEquals("Giza", address.getZone().getName());
        // Saving also makes the new address the cart's shipping address, both in the session cart
        // and in the server's cart.
        assertEquals(address.getId(), session().getCartData().getShippingAddress().getId());
        assertEquals(address.getId(), api().getMyCart(bearer()).execute().body().getData().getShippingAddress().getId());
    }

    /** A recreated form (its kept cities shown again, then fetched again) lists each city once. */
    @Test
    public void recreatedFormListsEachCityOnce() throws Exception {
        logInNew();
        // A controller, unlike launch, can recreate the same activity as a configuration change
        // does.
        ActivityController<AddAddressActivity> form = Robolectric.buildActivity(AddAddressActivity.class).setup();
        waitFor(() -> form.get().getBinding().spinnerCity.getAdapter().getCount() == 5);
        form.recreate();
        // This waits a second while idling, so any refetch of cities after recreation lands before
        // the count is read. A count above 5 would mean kept and fetched cities were appended
        // together.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(5, form.get().getBinding().spinnerCity.getAdapter().getCount());
    }

    /** Replies that refuse with no error in them (a 200 with code 0, an empty errors list) show the general error on the form and the list. */
    @Test
    public void refusalsWithoutErrorsShowGeneralError() throws Exception {
        logInNew();
        // The address is seeded before any canned reply, so it reaches the server; its id confirms
        // at the end that the refused delete left it.
        int id = addAddress("1 Old Street", "1");
        // The reply has code 0 and an empty errors list, so no specific error text exists and the
        // screen falls back to R.string.error.
        serveCanned("secure/shipping-address/get-cities", 400, "{\"code\":0,\"errors\":[]}");
        launch(AddAddressActivity.class);
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());

        // Restarting the client drops the canned cities reply, so the forms below load real cities
        // again.
        freshClient();
        // Each serveCanned wraps the current client, whose interceptors carry over, so both the
        // insert and update replies stay active together.
        serveCanned("secure/shipping-address/insert", 200, "{\"code\":0}");
        serveCanned("secure/shipping-address/update", 200, "{\"code\":0}");
        // The first intent opens an empty add form; the second carries the seeded address, opening
        // an edit form, so both insert and update meet canned replies.
        for (Intent open : new Intent[]{new Intent(), new Intent().putExtra("address", saved().get(0))}) {
            AddAddressActivity form = launch(AddAddressActivity.class, open.setClass(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
            ActivityAddAddressBinding b = form.getBinding();
            pickCity(form, b.spinnerCity, 2);
            b.etPhone.setText("01011112222");
            b.etAddress.setText("5 Test Road");
            b.btnSave.performClick();
            // Waiting for the form's progress dialog to close as well makes the check follow the
            // handled reply.
            waitFor(() -> shownMessage() != null && !form.progressDialog.isShowing());
            assertEquals(string(R.string.error), shownMessage());
        }

        // These stack on the insert and update replies; the list itself still loads from the
        // server and shows the one seeded address.
        serveCanned("secure/shipping-address/delete", 200, "{\"code\":0}");
        serveCanned("secure/cart/select-shipping-address", 200, "{\"code\":0}");
        AddressesActivity list = launch(AddressesActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressesActivity.class).putExtra("cart", true));
        RecyclerView rows = list.getBinding().rvCategories;
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(list);
        // In cart mode a row tap calls select-shipping-address, which now gets a code-0 refusal.
        row(rows, 0, R.id.viewClick).performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
        row(rows, 0, R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
        // The canned delete never reached the server, so the same address is still stored.
        assertEquals(id, saved().get(0).getId());
    }

    @Test
    public void editAddressFromTheListKeepsTheChanges() throws Exception {
        logInNew();
        int id = addAddress("1 Old Street", "1");
        AddressesActivity addresses = launch(AddressesActivity.class);
        RecyclerView list = addresses.getBinding().rvCategories;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(addresses);
        row(list, 0, R.id.tvEdit).performClick();
        AddAddressActivity edit = follow(addresses, AddAddressActivity.class);
        ActivityAddAddressBinding b = edit.getBinding();
        // The edit form preselects the address's city, zone 1, which sits at spinner position 1
        // once the cities arrive.
        waitFor(() -> b.spinnerCity.getSelectedItemPosition() == 1);
        assertEquals("1 Old Street", b.etAddress.getText().toString());

        pickCity(edit, b.spinnerCity, 3);
        b.etAddress.setText("9 New Street");
        b.btnSave.performClick();
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.edited_successfully), shownMessage());
        List<Address> now = saved();
        assertEquals(1, now.size());
        // One address with the same id shows the edit updated it rather than inserting a second.
        assertEquals(id, now.get(0).getId());
        assertEquals("9 New Street", now.get(0).getFullAddress());
        assertEquals("Alexandria", now.get(0).getZone().getName());
    }

    @Test
    public void addressListDeletesAfterConfirmationAndPicksTheCartAddress() throws Exception {
        logInNew();
        addAddress("1 First Street", "1");
        int kept = addAddress("2 Second Street", "2");
        AddressesActivity addresses = launch(AddressesActivity.class);
        RecyclerView list = addresses.getBinding().rvCategories;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(addresses);
        row(list, 0, R.id.ivDelete).performClick();
        // Cancel on the confirmation dialog must leave both addresses on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(2, saved().size());
        row(list, 0, R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The server lists the first-added address as row 0, so after its delete only the second's
        // id remains.
        assertEquals(kept, saved().get(0).getId());

        Intent cartMode = new Intent(RuntimeEnvironment.getApplication(), AddressesActivity.class).putExtra("cart", true);
        AddressesActivity pick = launch(AddressesActivity.class, cartMode);
        RecyclerView pickList = pick.getBinding().rvCategories;
        waitFor(() -> pickList.getAdapter().getItemCount() == 1);
        layOut(pick);
        row(pickList, 0, R.id.viewClick).performClick();
        // A cart-mode row tap finishes the list once the server accepts the pick, returning
        // RESULT_OK.
        waitFor(pick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(kept, api().getMyCart(bearer()).execute().body().getData().getShippingAddress().getId());
    }

    @Test
    public void addressFormChecksAndServerRefusals() throws Exception {
        logInNew();
        AddAddressActivity add = launch(AddAddressActivity.class);
        ActivityAddAddressBinding b = add.getBinding();
        waitFor(() -> b.spinnerCity.getAdapter().getCount() == 5);
        // An empty save is refused on the device: all three field errors show and the server list
        // stays empty.
        b.btnSave.performClick();
        assertEquals(string(R.string.please_enter_phone), error(b.tvPhoneError));
        assertEquals(string(R.string.please_enter_address), error(b.tvAddressError));
        assertEquals(string(R.string.select_city), error(b.tvCityError));
        assertEquals(0, saved().size());

        // A city outside the list; another user's address (id 1 is the seeded user's).
        assertEquals(400, api().addAddress(bearer(), new AddAddressRequest("x", "0101", "99")).execute().code());
        assertEquals(404, api().deleteAddress(bearer(), new DeleteAddRequest(1)).execute().code());

        // No key, or a key the server does not know: 401 with an error that the screen shows.
        assertEquals(401, api().getAddressesList(null).execute().code());
        String text = refusal(api().getAddressesList("Bearer stale"));
        // A session user holding only a name and the unknown key makes the list screen get that
        // same 401; its message dialog must show the server's first error text.
        session().createLoginSession(new Gson().fromJson("{\"name\":\"Old\",\"apiKey\":\"stale\"}", User.class));
        launch(AddressesActivity.class);
        waitFor(() -> shownMessage() != null);
        assertEquals(text, shownMessage());
    }
}

/*
 * Form for creating a delivery address or, when started with an "address" extra, editing one. It
 * loads the city list through AddressViewModel into a spinner whose first entry is a placeholder.
 * It checks phone, address and city, then calls addAddress or updateAddress. A new address is then
 * selected on the server, which returns updated cart data, and the form is reset; an edit only
 * shows a confirmation. A progress dialog covers each request and closes when its result or error
 * arrives.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.SpinnerAdapter;
import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.data.models.Zone;
import com.norrevio.justpiece.databinding.ActivityAddAddressBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> {

    private AddressViewModel addressViewModel;
    /**
     * zones and zonesTitles are kept in step: zonesTitles holds the placeholder at index 0, then
     * the name of zones[i] at index i + 1.
     */
    private List<Zone> zones = new ArrayList<>();
    private List<String> zonesTitles = new ArrayList<>();
    private SpinnerAdapter citiesAdapter;
    /**
     * Zone id of the last real city picked in the spinner. It starts at 0 and does not change when
     * the placeholder is picked, so isValidData checks the spinner text rather than this value.
     */
    private int cityId;
    /**
     * Set when the intent carries an "address" extra. It makes save call updateAddress and changes
     * how the saved address result is handled.
     */
    private boolean isEdit;
    private Address address;

    @Override
    public void init(ActivityAddAddressBinding binding) {
        super.init(binding);
        setBinding(ActivityAddAddressBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.tvTitle.setText(R.string.address);
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());

        // In edit mode the phone and address fields are filled at once. The city can only be
        // selected after the zone list arrives.
        if (getIntent().hasExtra("address")) {
            isEdit = true;
            address = (Address) getIntent().getSerializableExtra("address");

            getBinding().etPhone.setText(address.getMobile());
            getBinding().etAddress.setText(address.getFullAddress());
        }

        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);

        // The placeholder goes in first, so the spinner has an entry before the cities arrive and
        // position 0 never stands for a zone.
        zonesTitles.add(getString(R.string.select_city));
        citiesAdapter = new SpinnerAdapter(this, R.layout.spinner_item, zonesTitles);
        citiesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        getBinding().spinnerCity.setAdapter(citiesAdapter);
        // The dialog stays up until either cities or error emits.
        progressDialog.show();
        addressViewModel.getCities();
        addressViewModel.cities.observe(this, zonesList -> {
            progressDialog.dismiss();
            zones.clear();
            zones.addAll(zonesList);
            // Names replace any earlier ones after the placeholder, in the same order as zones,
            // which keeps position - 1 a valid zones index.
            zonesTitles.subList(1, zonesTitles.size()).clear();
            for (Zone zone : zones) zonesTitles.add(zone.getName());

            citiesAdapter.notifyDataSetChanged();
            // For example, zones with ids 4, 7 and 9 and an address in zone 7 match at i = 1. The
            // spinner then selects position 2, and its listener sets cityId to 7.
            if (isEdit)
                for (int i = 0; i < zones.size(); i++)
                    if (zones.get(i).getId() == address.getZone().getId())
                        getBinding().spinnerCity.setSelection(i + 1);
        });
        addressViewModel.error.observe(this, s -> {
            progressDialog.dismiss();
            Utils.showMessage(this, s);
        });

        // Typing in a field hides that field's validation error; the phone watcher below does the
        // same for the phone error.
        getBinding().etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvAddressError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvPhoneError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getBinding().tvCityError.setVisibility(View.GONE);
                // For the placeholder, zones.get(-1) throws, and the catch leaves cityId as it
                // was.
                try {
                    // position 0 is the "select city" placeholder
                    cityId = zones.get(position - 1).getId();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Nothing is sent unless all three checks pass. The keyboard is hidden and the dialog
        // shown before the request starts.
        getBinding().btnSave.setOnClickListener(v -> {
            if (isValidData()) {
                Utils.hideKeyboard(AddAddressActivity.this);
                progressDialog.show();
                if (isEdit) addressViewModel.updateAddress(address.getId(),
                        getBinding().etAddress.getText().toString(),
                        getBinding().etPhone.getText().toString(),
                        String.valueOf(cityId));
                else addressViewModel.addAddress(
                        getBinding().etAddress.getText().toString(),
                        getBinding().etPhone.getText().toString(),
                        String.valueOf(cityId));

            }
        });
        // A newly created address is selected on the server straight away, and the dialog stays up
        // until cartData emits. An edit ends here with a confirmation message.
        addressViewModel.address.observe(this, savedAddress -> {
            if (!isEdit) addressViewModel.selectAddress(savedAddress.getId());
            else {
                progressDialog.dismiss();
                Utils.showMessage(this,getString(R.string.edited_successfully));
            }

        });

        // Only the add path reaches this, through selectAddress. The form is cleared and the
        // spinner set back to the placeholder so another address can be entered.
        addressViewModel.cartData.observe(this, r -> {
            progressDialog.dismiss();

            getBinding().etPhone.setText("");
            getBinding().spinnerCity.setSelection(0);
            getBinding().etAddress.setText("");

            Utils.showMessage(this,getString(R.string.added_successfully));


        });

    }

    /**
     * Runs every check instead of stopping at the first, so all errors show at once. Text made
     * only of whitespace counts as empty.
     */
    private boolean isValidData() {
        int errorCount = 0;
        if (getBinding().etPhone.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvPhoneError, getString(R.string.please_enter_phone));
        }
        if (getBinding().etAddress.getText().toString().trim().isEmpty()) {
            errorCount++;
            Utils.showError(getBinding().tvAddressError, getString(R.string.please_enter_address));
        }


        // The city counts as missing while the selected title still equals the placeholder string.
        if (getBinding().spinnerCity.getSelectedItem().toString().equals(getString(R.string.select_city))) {
            errorCount++;
            Utils.showError(getBinding().tvCityError, getString(R.string.select_city));
        }

        return errorCount == 0;
    }
}

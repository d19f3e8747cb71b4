/*
 * Shows the user's saved addresses in a list, asks for confirmation before deleting one, and, when
 * started with a "cart" extra, lets the user pick the cart's shipping address and returns
 * RESULT_OK. init wires the adapter to addressViewModel and observes three LiveData streams:
 * addresses refills the list, cartData closes the screen after a selection, and error shows a
 * message. The progress dialog is shown before each view-model request and dismissed by whichever
 * observer answers. onResume asks for the list again each time the screen comes back into view.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.AddressesRecyclerViewAdapter;
import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.databinding.ActivityAddressesBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddressesActivity extends BaseActivity<ActivityAddressesBinding> {

    /**
     * The list instance given to the adapter's constructor; the addresses observer clears and
     * refills this same object before notifying the adapter, rather than assigning a new list.
     */
    private List<Address> addressesList = new ArrayList<>();
    private AddressViewModel addressViewModel;
    private AddressesRecyclerViewAdapter addressesRecyclerViewAdapter;
    private boolean isFirst = false;

    @Override
    public void init(ActivityAddressesBinding binding) {
        super.init(binding);

        // The binding passed in is not used; a fresh one is inflated and stored through
        // setBinding, so later getBinding() calls return it.
        ActivityAddressesBinding activityAddressesBinding = ActivityAddressesBinding.inflate(getLayoutInflater());
        setBinding(activityAddressesBinding);
        setContentView(activityAddressesBinding.getRoot());

        activityAddressesBinding.toolbar.ivCart.setVisibility(View.GONE);
        activityAddressesBinding.toolbar.ivSearch.setVisibility(View.GONE);

        activityAddressesBinding.toolbar.tvTitle.setText(R.string.my_address_book);

        // In cart mode, navigating up reports RESULT_OK whether or not a new address was picked.
        activityAddressesBinding.toolbar.toolbar2.setNavigationOnClickListener(v -> {
            if (getIntent().hasExtra("cart"))
                setResult(RESULT_OK);
            finish();
        });
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);

        // Only the presence of the "cart" extra is checked, never its value, here and in every
        // handler below; it alone decides the adapter's flag and the selection behaviour.
        if (getIntent().hasExtra("cart")) {
            addressesRecyclerViewAdapter = new AddressesRecyclerViewAdapter(addressesList, true);
        } else {
            addressesRecyclerViewAdapter = new AddressesRecyclerViewAdapter(addressesList, false);
        }
        // Pre-marks the cart's current shipping address by id before any data loads; the null
        // checks let a cart without data or without a shipping address skip the marking. The
        // addresses observer repeats this once the list arrives.
        if (SessionManager.getInstance(this).getCartData() != null && SessionManager.getInstance(this).getCartData().getShippingAddress() != null
                && getIntent().hasExtra("cart")) {
            addressesRecyclerViewAdapter.setsSelected(SessionManager.getInstance(this).getCartData().getShippingAddress().getId());
            addressesRecyclerViewAdapter.selectedItem();
        }

        addressesRecyclerViewAdapter.setOnItemClickListener(new AddressesRecyclerViewAdapter.SingleClickListener() {
            @Override
            public void onItemClickListener(Address address, View view) {

                // Outside cart mode, tapping an address does nothing; in cart mode the chosen id
                // is sent and the cartData observer finishes the screen.
                if (getIntent().hasExtra("cart")) {
                    addressesRecyclerViewAdapter.selectedItem();
                    progressDialog.show();
                    addressViewModel.selectAddress(address.getId());

                }

            }

            @Override
            public void onDeleteItemClickListener(int id) {


                showDeleteMessage(id);


            }
        });

        // Fires once selectAddress completes; only in cart mode does it close the screen with
        // RESULT_OK.
        addressViewModel.cartData.observe(this, cartData -> {
            progressDialog.dismiss();
            if (getIntent().hasExtra("cart")) {
                setResult(RESULT_OK);
                finish();
            }
        });
        getBinding().rvCategories.setAdapter(addressesRecyclerViewAdapter);

        progressDialog.show();
        addressViewModel.getAddressList();


        // Replaces the whole list each time, so an empty result leaves an empty list, then
        // re-applies the cart selection on the fresh rows.
        addressViewModel.addresses.observe(this, addresses -> {
            progressDialog.dismiss();
            addressesList.clear();
            addressesList.addAll(addresses);
            addressesRecyclerViewAdapter.notifyDataSetChanged();

            if (SessionManager.getInstance(this).getCartData() != null && SessionManager.getInstance(this).getCartData().getShippingAddress() != null
                    && getIntent().hasExtra("cart")) {
                addressesRecyclerViewAdapter.setsSelected(SessionManager.getInstance(this).getCartData().getShippingAddress().getId());
                addressesRecyclerViewAdapter.selectedItem();
            }
        });

        addressViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            Utils.showMessage(this, error);
        });

        // Started without expecting a result; a new address shows up through the reload in
        // onResume.
        activityAddressesBinding.fabFilter.setOnClickListener(v -> {
            startActivity(new Intent(this, AddAddressActivity.class));
        });
    }

    /**
     * Nothing is deleted until OK is tapped; the adapter drops the row only when doneId reports
     * the deleted id, and Cancel just closes the dialog.
     */
    public void showDeleteMessage(int id) {
        Dialog dialog = new Dialog(AddressesActivity.this, R.style.YourDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> {
            progressDialog.show();
            addressViewModel.deleteAddress(id);
            addressViewModel.doneId.observe(this, deletedId -> {
                progressDialog.dismiss();
                addressesRecyclerViewAdapter.removeAddress(deletedId);
                dialog.dismiss();

            });
        });
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads without showing the progress dialog, so returning from AddAddressActivity
        // refreshes the list quietly.
        addressViewModel.getAddressList();

    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar navigation so back and up give the caller the same result in cart
        // mode; the result is set before the screen finishes.
        if (getIntent().hasExtra("cart"))
            setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}

/*
 * Lets the user choose a payment option and then places the order, saving the shipment choices in
 * SessionManager along the way. Payment options and shipments load at start; submitting sends the
 * chosen method and shipment JSON, and the cartData reply saves the cart and calls placeOrder. If
 * the cash radio is checked when the order is placed, the session cart is cleared and the success
 * screen opens. Otherwise a chain of observers runs (auth token, then order registration, then
 * payment key), passing orderId, amount and generatedToken through fields so that each step
 * depends on the one before. PayActivity's result returns with request code 1 and is turned into a
 * success or failure screen.
 */
package com.norrevio.justpiece.ui.cart;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.ShipmentsAdapter;
import com.norrevio.justpiece.data.models.Shipment;
import com.norrevio.justpiece.data.models.ShipmentMethod;
import com.norrevio.justpiece.data.models.ShipmentMethods;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityPaymentBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.Constants;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity<ActivityPaymentBinding> {
    CartViewModel cartViewModel;
    /**
     * Both hold the result returned by PayActivity and start empty until onActivityResult fills
     * them.
     */
    String success="";
    String message="";
    private ShipmentsAdapter shipmentsAdapter;
    private final List<Shipment> shipments = new ArrayList<>();
    private boolean isPay = false;
    /**
     * 0 until a choice is made or restored; 1 is set by viewVisa and matches rb1, 2 is set by
     * viewCash and matches rb2.
     */
    private int paymentMethod = 0;
    /**
     * One entry per loaded shipment, pairing its id with its selected shipping time id; submit
     * later reads these from the session.
     */
    private final List<ShipmentMethod> shipmentData = new ArrayList<>();
    /**
     * orderId and amount come from the placed order, and generatedToken from the auth step; later
     * observers read all three.
     */
    private int orderId;
    private String generatedToken;
    private double amount;
    @Override
    public void init(ActivityPaymentBinding binding) {
        super.init(binding);
        setBinding(ActivityPaymentBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        getBinding().toolbar.tvTitle.setText(R.string.payment_options);
        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        shipmentsAdapter = new ShipmentsAdapter(this,shipments);
        shipmentsAdapter.setOnItemClickListener(() -> {

        });
        getBinding().rvShipments.setAdapter(shipmentsAdapter);
        // One dialog covers both requests, and whichever reply arrives first dismisses it.
        progressDialog.show();
        cartViewModel.getPayments();
        cartViewModel.getShipments();
        cartViewModel.payments.observe(this, payments -> {
            progressDialog.dismiss();
            isPay = true;
            // One option shows only creditOption with the first label, two show both options, and
            // any other count changes neither.
            if (payments.size()==1){
                getBinding().creditOption.setVisibility(View.VISIBLE);
                getBinding().tvLabel.setText(payments.get(0).getLabel());
            }else if (payments.size()==2){
                getBinding().tvLabel.setText(payments.get(0).getLabel());
                getBinding().tvLabel2.setText(payments.get(1).getLabel());
                getBinding().creditOption.setVisibility(View.VISIBLE);
                getBinding().cashOption.setVisibility(View.VISIBLE);
            }
            // Restores a method saved in the session cart: id 1 checks rb1, any other id checks
            // rb2, and paymentMethod takes that id.
            if (SessionManager.getInstance(this).getCartData()!=null &&SessionManager.getInstance(this).getCartData().getPaymentMethod()!=null){
                if (SessionManager.getInstance(this).getCartData().getPaymentMethod().getId()==1){
                    getBinding().rb1.setChecked(true);
                    getBinding().rb2.setChecked(false);
                }else {
                    getBinding().rb1.setChecked(false);
                    getBinding().rb2.setChecked(true);
                }
                paymentMethod = SessionManager.getInstance(this).getCartData().getPaymentMethod().getId();
            }
        });
        cartViewModel.shipments.observe(this, loadedShipments -> {
            progressDialog.dismiss();
            shipments.clear();
            shipments.addAll(loadedShipments);
            shipmentData.clear();
            shipmentsAdapter.notifyDataSetChanged();
            for (Shipment shipment:shipments){
                shipmentData.add(new ShipmentMethod(shipment.getId(), shipment.getSelectedShippingTime().getId()));
            }
            // Saved in the session because the submit click reads the shipment methods from there
            // rather than from shipmentData.
            SessionManager.getInstance(this).setShipmentMethods(new ShipmentMethods(shipmentData));
        });
        cartViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            Utils.showMessage(this,error);
        });
        getBinding().viewCash.setOnClickListener(v -> {
            getBinding().rb1.setChecked(false);
            getBinding().rb2.setChecked(true);
            paymentMethod = 2;
        });
        getBinding().viewVisa.setOnClickListener(v -> {
            getBinding().rb1.setChecked(true);
            getBinding().rb2.setChecked(false);
            paymentMethod = 1;
        });

        // Any cartData reply, as sent after selectPayment, is saved to the session and immediately
        // followed by placing the order.
        cartViewModel.cartData.observe(this, data -> {
            SessionManager.getInstance(this).setCartData(data);
            cartViewModel.placeOrder();
        });

        getBinding().btnSubmit.setOnClickListener(v -> {
            progressDialog.show();
            cartViewModel.selectPayment(paymentMethod,
                    new Gson().toJson(SessionManager.getInstance(this).getShipmentMethods()
                            .getShipmentMethods()));
        });

        cartViewModel.placedOrder.observe(this, data -> {
            // The branch follows the rb2 radio state at reply time, not paymentMethod.
            if (getBinding().rb2.isChecked()) {
                progressDialog.dismiss();
                // Resets the session to an empty cart (CartData(0, empty list)) and an empty
                // shipment list so the next checkout starts clean.
                SessionManager.getInstance(this).setCartData(new CartData(0, new ArrayList<>()));
                SessionManager.getInstance(this).setShipmentMethods(new ShipmentMethods(new ArrayList<>()));
                startActivity(new Intent(this,SuccessPaymentActivity.class));
            }
            else {
                // Card payment: request an auth token, register the order, then get the payment key
                orderId = data.getId();
                amount = data.getGrandTotal();
                cartViewModel.authToken();
            }
        });
        cartViewModel.authTokenResponse.observe(this, authTokenResponse -> {
            generatedToken = authTokenResponse.getToken();
            // The amount is sent in minor units, rounded to the nearest one. For example, 149.6 is
            // sent as "14960".
            cartViewModel.getOrders(generatedToken, String.valueOf(Math.round(amount * 100)),
                    orderId);
        });
        // The second step uses the same token and amount in minor units as the first, plus the id
        // from the order registration reply as a string.
        cartViewModel.ordersResponse.observe(this, ordersResponse -> cartViewModel.acceptencePaymentKeys(generatedToken,
                String.valueOf(Math.round(amount * 100)), String.valueOf(ordersResponse.getId())));
        cartViewModel.finalTokenResponse.observe(this, finalTokenResponse -> {
            Intent intent =new Intent(this, PayActivity.class);
            intent.putExtra("payment_key", finalTokenResponse.getToken());
            // The view model's iframe value is parsed to an int and passed under the key "1".
            intent.putExtra("1", Integer.parseInt(cartViewModel.iframe));
            intent.putExtra("endpoint_url", Constants.BASE_URL+getString(R.string.end_point));
            // Request code 1 links this launch to onActivityResult.
            startActivityForResult(intent,1);
            progressDialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the screen unchanged.
        if (requestCode==1 && resultCode==RESULT_OK) {
            success = data.getStringExtra("success");
            message = data.getStringExtra("message");
            handlePaymentResult();
        }
    }

    public void handlePaymentResult(){
        // "true" clears the session cart and shipments and opens the success screen, "false" opens
        // the failure screen with the returned message, and any other value does nothing.
        if (success.equals("true")) {
            SessionManager.getInstance(this).setCartData(new CartData(0, new ArrayList<>()));
            SessionManager.getInstance(this).setShipmentMethods(new ShipmentMethods(new ArrayList<>()));
            startActivity(new Intent(this,SuccessPaymentActivity.class));
        } else if (success.equals("false")) {
            startActivity(new Intent(this,FaildPaymentActivity.class).putExtra("message",message));
        }
    }
}

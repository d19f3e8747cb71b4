/*
 * Shows the checkout summary (cart items, shipping address, coupon and price breakdown), starting
 * from the cart stored in SessionManager. If that cart has no shipping address, the screen loads
 * the saved addresses and selects the first one; with none saved, it offers to add an address
 * instead. Quantity edits, coupon changes and address selection are requests to CartViewModel,
 * whose replies arrive through the cartData and error observers. The cartData observer replaces
 * the local cart, saves it back to the session and redraws the prices. An address picked in
 * AddressesActivity comes back through onActivityResult with request code 1, and proceeding to
 * PaymentActivity requires a shipping address.
 */
package com.norrevio.justpiece.ui.cart;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.CartAdapter;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityOrderSummeryBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.dialogs.ProgressDialog;
import com.norrevio.justpiece.ui.myaccount.AddressesActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderSummeryActivity extends BaseActivity<ActivityOrderSummeryBinding> {
    CartAdapter cartAdapter;
    /**
     * Last item sent by the quantity listener, built from the price id and the new quantity.
     */
    CartItem cartItem;
    private CartViewModel cartViewModel;
    /**
     * Cart that setupPrice and the proceed button read; it is replaced from the session at start
     * and after an address change, and by every cartData reply.
     */
    private CartData cartData;
    /**
     * Backing list handed to the adapter; it is filled once from the session cart and not
     * refreshed by later replies.
     */
    private List<CartItem> cartItems = new ArrayList<>();

    @Override
    public void init(ActivityOrderSummeryBinding binding) {
        super.init(binding);
        // The binding passed in is replaced by a freshly inflated one, so every later getBinding()
        // call refers to this instance.
        setBinding(ActivityOrderSummeryBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.tvCart.setVisibility(View.GONE);
        getBinding().toolbar.tvTitle.setText(R.string.order_summery);
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        // The session cart is dereferenced right away, so the session must already hold one.
        cartData = SessionManager.getInstance(this).getCartData();
        if (cartData.getShippingAddress()!=null){
            getBinding().tvChangePass.setText(R.string.change_address);
            getBinding().tvCity.setText(cartData.getShippingAddress().getZone().getName());
            getBinding().tvPhone.setText(cartData.getShippingAddress().getMobile());
            getBinding().tvAddress.setText(cartData.getShippingAddress().getFullAddress());
            getBinding().clShipment.setVisibility(View.VISIBLE);
        }else {
            // In the branch that finds addresses, the dialog stays open after this observer runs
            // and is closed only by the cartData or error observer.
            progressDialog.show();
            cartViewModel.getAddressList();
            cartViewModel.addresses.observe(this, addresses -> {
                if (addresses.size()!=0){
                    // No shipping address yet: use the first saved address
                    cartViewModel.selectAddress(addresses.get(0).getId());
                }else {
                    // With no saved addresses there is nothing to select, so the dialog is closed
                    // here and the shipment block is hidden.
                    progressDialog.dismiss();
                    getBinding().tvChangePass.setText(R.string.add_address);
                    getBinding().clShipment.setVisibility(View.GONE);
                }
            });
        }

        // Request code 1 is the one onActivityResult checks; the "cart" extra is passed to
        // AddressesActivity.
        getBinding().tvChangePass.setOnClickListener(v -> startActivityForResult(new Intent(this,
                AddressesActivity.class).putExtra("cart",true),1));
        // Clearing first keeps the list from holding the items twice if init runs again.
        cartItems.clear();
        if (SessionManager.getInstance(this).getCartData().getProducts() != null) {
            cartItems.addAll(SessionManager.getInstance(this).getCartData().getProducts());
        }
        cartAdapter = new CartAdapter(this, cartItems, false);
        cartAdapter.setOnItemClickListener((item, quantity) -> {
            // Logged-in users update the cart on the server and wait for a cartData reply; guests
            // change only the local cart, with no dialog and no price redraw here.
            if (SessionManager.getInstance(this).isLoggedIn()) {
                if (!isFinishing()) {
                    // A new dialog replaces the shared field, and it is created only while the
                    // activity is not finishing.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();
                }
                cartItem = new CartItem(item.getPrice().getId(), quantity);
                // The item goes to the server as Gson JSON built from the price id and quantity.
                cartViewModel.updateCart(new Gson().toJson(cartItem));
            } else
                Utils.updateItemInLocalCart(this, cartItem = new CartItem(item.getPrice().getId(), quantity
                        , item));
        });
        getBinding().rvOrders.setAdapter(cartAdapter);
        cartViewModel.cartData.observe(this, cardData -> {
            progressDialog.dismiss();
            cartData= cardData;
            SessionManager.getInstance(this).setCartData(cartData);
            setupPrice();
            // The shipment block is filled and shown when the reply carries an address, but it is
            // not hidden when the reply has none.
            if (cartData.getShippingAddress() != null) {
                getBinding().tvCity.setText(cartData.getShippingAddress().getZone().getName());
                getBinding().tvPhone.setText(cartData.getShippingAddress().getMobile());
                getBinding().tvAddress.setText(cartData.getShippingAddress().getFullAddress());
                getBinding().clShipment.setVisibility(View.VISIBLE);
            }
        });
        cartViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            Utils.showMessage(this, error);
        });

        // Draws the prices from the session cart at once, before any server reply.
        setupPrice();
        getBinding().btnAdd.setOnClickListener(v -> {
            // An empty coupon field sends nothing and shows no dialog.
            if (!getBinding().etCoupon.getText().toString().isEmpty()){
                Utils.hideKeyboard(this);
                progressDialog.show();
                cartViewModel.addCoupon(getBinding().etCoupon.getText().toString());
            }
        });

        getBinding().tvDeleteCoupon.setOnClickListener(v -> {
            progressDialog.show();
            // The field is cleared before removal so the old code is not left for the next add.
            getBinding().etCoupon.setText("");
            cartViewModel.removeCoupon();
        });
        getBinding().btnProceed.setOnClickListener(v -> {
            // Without a shipping address the user stays here and gets a message instead of the
            // payment screen.
            if (cartData.getShippingAddress()!=null)
                startActivity(new Intent(this,PaymentActivity.class));
            else Utils.showNoAddressMessage(this,getString(R.string.err_missed_address));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart is reread from the session rather than from the returned Intent; other request
        // codes and cancelled results are ignored.
        if (requestCode==1 && resultCode== RESULT_OK){
            cartData = SessionManager.getInstance(this).getCartData();
            if (cartData.getShippingAddress()!=null){
                getBinding().tvCity.setText(cartData.getShippingAddress().getZone().getName());
                getBinding().tvPhone.setText(cartData.getShippingAddress().getMobile());
                getBinding().tvAddress.setText(cartData.getShippingAddress().getFullAddress());
                getBinding().clShipment.setVisibility(View.VISIBLE);
            }else getBinding().clShipment.setVisibility(View.GONE);
            setupPrice();
        }
    }

    private void setupPrice(){
        SessionManager.getInstance(this).getCurrency();
        // The coupon text, its delete button and view9 are shown or hidden together, depending on
        // whether the cart has a coupon.
        if (cartData.getCoupon() !=null){
            getBinding().tvCoupon.setVisibility(View.VISIBLE);
            getBinding().tvDeleteCoupon.setVisibility(View.VISIBLE);
            getBinding().view9.setVisibility(View.VISIBLE);
            getBinding().tvCoupon.setText(String.format("%s%s",getString(R.string.added_coupon),cartData.getCoupon().getCode()));
        }else {
            getBinding().tvCoupon.setVisibility(View.GONE);
            getBinding().tvDeleteCoupon.setVisibility(View.GONE);
            getBinding().view9.setVisibility(View.GONE);
        }

        // EGP is shown after the amount, other currencies before it
        if (SessionManager.getInstance(this).getCurrency().toLowerCase().equals("egp")){
            getBinding().tvTotal.setText(String.format("%s %s", Utils.getPriceFormat(cartData.getSubTotal()),
                    SessionManager.getInstance(this).getCurrency()));
            getBinding().tvDiscount.setText(String.format("%s %s", Utils.getPriceFormat(cartData.getDiscount()),
                    SessionManager.getInstance(this).getCurrency()));
            getBinding().tvFees.setText(String.format("%s %s", Utils.getPriceFormat(cartData.getShippingFee()),
                    SessionManager.getInstance(this).getCurrency()));
            getBinding().tvGrand.setText(String.format("%s %s", Utils.getPriceFormat(cartData.getGrandTotal()),
                    SessionManager.getInstance(this).getCurrency()));
        }else {
            getBinding().tvTotal.setText(String.format("%s %s", SessionManager.getInstance(this).getCurrency(),
                     Utils.getPriceFormat(cartData.getSubTotal())));
            getBinding().tvDiscount.setText(String.format("%s %s", SessionManager.getInstance(this).getCurrency(),
                    Utils.getPriceFormat(cartData.getDiscount())));
            getBinding().tvFees.setText(String.format("%s %s", SessionManager.getInstance(this).getCurrency(),
                    Utils.getPriceFormat(cartData.getShippingFee())));
            getBinding().tvGrand.setText(String.format("%s %s", SessionManager.getInstance(this).getCurrency(),
                    Utils.getPriceFormat(cartData.getGrandTotal())));
        }
    }
}

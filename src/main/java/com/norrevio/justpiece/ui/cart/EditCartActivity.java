/*
 * Shows the cart with a checkbox on each line and deletes the lines the user checks. setupCart
 * rebuilds the list from the cart saved in SessionManager and tracks checked lines in cartItems
 * and selectedCount. The delete button sends the checked items' price ids to
 * CartViewModel.deleteCart when logged in, or removes them from the local cart otherwise. Server
 * replies are saved to the session and redrawn, and errors dismiss the progress dialog and show a
 * message.
 */
package com.norrevio.justpiece.ui.cart;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.CartAdapter;
import com.norrevio.justpiece.data.models.Cart;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.databinding.ActivityEditCartBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditCartActivity extends BaseActivity<ActivityEditCartBinding> {

    CartItem cartItem;
    private CartViewModel cartViewModel;
    /**
     * cartItems holds the checked lines and is replaced on each redraw; items is the adapter's
     * list and is cleared and refilled in place.
     */
    private List<CartItem> cartItems = new ArrayList<>();
    private List<CartItem> items = new ArrayList<>();

    /**
     * Number shown in the title; changed only by the check listener and reset to 0 by setupCart.
     */
    private int selectedCount = 0;

    @Override
    public void init(ActivityEditCartBinding binding) {
        super.init(binding);
        ActivityEditCartBinding _binding =
                ActivityEditCartBinding.inflate(getLayoutInflater());
        setBinding(_binding);
        setContentView(_binding.getRoot());
        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);

        // Draws whatever cart the session already holds, since no server call is made on opening.
        setupCart();
        // The cart is saved before redrawing because setupCart reads only the session. A second
        // observer below does the same, so each update reaches both.
        cartViewModel.cartData.observe(this, data -> {
            progressDialog.dismiss();
            SessionManager.getInstance(EditCartActivity.this).setCartData(data);
            setupCart();
        });

        // Deletes the checked items, remotely when logged in, otherwise from the local cart
        _binding.tvApplyingCupon.setOnClickListener(v -> {
            if (cartItems.size() != 0) {
                progressDialog.show();
                if (SessionManager.getInstance(EditCartActivity.this).isLoggedIn()) {
                    List<Cart> products = new ArrayList<>();
                    for (CartItem checkedItem : cartItems
                    ) {
                        // Each Cart entry is keyed by the product's price id, not by the product
                        // id.
                        products.add(new Cart(checkedItem.getProduct().getPrice().getId()));
                    }
                    cartViewModel.deleteCart(new Gson().toJson(products));

                } else {
                    for (CartItem item : cartItems) {
                        Utils.deleteItemLocalCart(EditCartActivity.this, item);
                        progressDialog.dismiss();
                        setupCart();

                    }

                }
            }

        });


        cartViewModel.cartData.observe(this, data -> {
            SessionManager.getInstance(EditCartActivity.this).setCartData(data);
            setupCart();
            progressDialog.dismiss();
        });
        cartViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            Utils.showMessage(this, error);
        });

        _binding.tvCancel.setOnClickListener(v -> finish());


    }

    private void setupCart() {
        // Every redraw resets the counter to 0, starts an empty selection (a new list, as the
        // guest path may still be iterating the old one) and builds a fresh adapter.
        selectedCount = 0;
        cartItems = new ArrayList<>();

        getBinding().tvTitle.setText(String.format(Locale.getDefault(), "%d %s", selectedCount,
                getString(R.string.zero_items)));

        getBinding().clCartData.setVisibility(View.VISIBLE);

        CartAdapter adapter;

        if (SessionManager.getInstance(EditCartActivity.this).getCartData() != null &&
                SessionManager.getInstance(EditCartActivity.this).getCartData().getProducts() != null
                && SessionManager.getInstance(EditCartActivity.this).getCartData().getProducts().size() != 0) {
            items.clear();
            items.addAll(SessionManager.getInstance(EditCartActivity.this).getCartData().getProducts());
            adapter = new CartAdapter(this, items, true);

        } else {

            adapter = new CartAdapter(this, new ArrayList<>(), true);

        }

        // Unchecking looks up the line by product id and removes the first match; checking appends
        // the item, so the title count follows each tap.
        adapter.setOnItemCheckListener((item, isChecked) -> {

            if (!isChecked) {
                selectedCount--;
                for (int i = 0; i < cartItems.size(); i++) {
                    if (item.getProduct().getId() == cartItems.get(i).getProduct().getId()) {
                        cartItems.remove(i);
                        break;
                    }
                }

            } else {
                selectedCount++;
                cartItems.add(item);
            }

            getBinding().tvTitle.setText(String.format(Locale.getDefault(), "%d %s", selectedCount
                    , getString(R.string.zero_items)));

        });

        getBinding().rvItems.setAdapter(adapter);

    }
}

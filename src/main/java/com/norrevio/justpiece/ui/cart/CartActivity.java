/*
 * Shows the shopping cart, first from the cart data cached in SessionManager. For logged-in users
 * it then loads the cart from the server through CartViewModel, and the cartData result is cached
 * back into the session before the screen is redrawn. Guests edit a local cart through Utils, and
 * their subtotal is computed on the device. The products list is the same instance handed to
 * CartAdapter, so it is cleared and refilled in place rather than replaced. Each quantity change
 * is checked against the item's stock first.
 */
package com.norrevio.justpiece.ui.cart;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.norrevio.justpiece.adapters.CartAdapter;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityCartBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends BaseActivity<ActivityCartBinding> {
  CartAdapter cartAdapter;
  CartItem cartItem;
  private List<CartItem> cartItems;
  private CartViewModel cartViewModel;
  private List<CartItem> products = new ArrayList<>();
  private String currency;

  @Override
  public void init(ActivityCartBinding binding) {
    super.init(binding);
    // The base class passes a null binding, so the layout is inflated here and stored before any
    // getBinding call below.
    binding = ActivityCartBinding.inflate(getLayoutInflater());
    setBinding(binding);
    setContentView(binding.getRoot());
    binding.toolbar2.setNavigationOnClickListener(v -> finish());
    cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
    currency = SessionManager.getInstance(this).getCurrency();
    // The dialog is shown only when a request goes out; both the cartData and error observers
    // dismiss it.
    if (SessionManager.getInstance(this).isLoggedIn()) {
      progressDialog.show();
      cartViewModel.getMyCart();
    }
    // Filling the adapter list from the cached cart lets items appear before the server replies.
    products.clear();
    if (SessionManager.getInstance(this).getCartData() != null && SessionManager.getInstance(this).getCartData().getProducts() != null) {
      products.addAll(SessionManager.getInstance(this).getCartData().getProducts());
    }
    cartAdapter = new CartAdapter(this, products, false);
    cartAdapter.setOnItemClickListener((item, qty) -> {

      // For example, with stock 3 a request for qty 4 only shows the out-of-stock message and
      // changes nothing.
      if (item.getPrice().getStock() >= qty) {
        if (SessionManager.getInstance(this).isLoggedIn()) {
          progressDialog.show();
          cartItem = new CartItem(item.getPrice().getId(), qty);
          // The server's answer arrives through the cartData observer, which redraws the cart.
          cartViewModel.updateCart(new Gson().toJson(cartItem));
        }
        else{
          // Guests keep their cart locally, so the total is computed on the device
          cartItem = new CartItem(item.getPrice().getId(), qty,item);
          Utils.updateItemInLocalCart(this, cartItem);
          // Only the subtotal text is recomputed on this path; the list itself is not refreshed
          // here.
          calculateTotal();
        }
      } else {
        Utils.showMessage(this, "Product is out of stock");

      }

    });
    getBinding().rvItems.setAdapter(cartAdapter);
    setupCart();

    cartViewModel.cartData.observe(this, (it) -> {
      progressDialog.dismiss();
      SessionManager.getInstance(this).setCartData(it);
      setupCart();
    });
    cartViewModel.error.observe(this, (it) -> {
      // On error the cart already on screen stays as it was.
      progressDialog.dismiss();
    });

    binding.btnCheck.setOnClickListener(v -> {
      startActivity(new Intent(this, MainActivity.class));
    });
    binding.btnProceed.setOnClickListener(v -> {
      if (SessionManager.getInstance(this).isLoggedIn()) {
        startActivity(new Intent(this, OrderSummeryActivity.class));
      } else {
        startActivity(new Intent(this, LoginActivity.class).putExtra("cart", true));

      }
    });
    binding.tvEdit.setOnClickListener(v -> {
      startActivity(new Intent(this, EditCartActivity.class));
    });
  }

  /**
   * Sums sale price times quantity over the cached cart items, so two at 50 and one at 30 give
   * 130. For EGP, matched regardless of case, the amount comes before the currency code; for any
   * other currency the code comes first.
   */
  private void calculateTotal() {
    CartData cartData = SessionManager.getInstance(this).getCartData();
    double total = 0;
    if (cartData != null && SessionManager.getInstance(this).getCartData().getProducts() != null)
      for (CartItem item : SessionManager.getInstance(this).getCartData().getProducts()) {
        total += item.getProduct().getPrice().getSalePrice() * item.getQty();
      }
    if (currency.toLowerCase().equals("egp")) {
      getBinding().tvSubTotal.setText(String.format("%s %s", Utils.getPriceFormat(total), currency));
    } else {
      getBinding().tvSubTotal.setText(String.format("%s %s", currency, Utils.getPriceFormat(total)));
    }
  }

  /**
   * A missing cart or a zero item count shows the empty state. Otherwise a nonzero grand total
   * from the cart data is shown as it is, and a zero one falls back to summing the items locally.
   */
  private void setupCart() {

    if (SessionManager.getInstance(this).getCartData() != null && SessionManager.getInstance(this).getCartData().getNoOfItems() != 0) {
      getBinding().clCartData.setVisibility(View.VISIBLE);

      getBinding().clEmpty.setVisibility(View.GONE);
      getBinding().tvEdit.setVisibility(View.VISIBLE);


      if (SessionManager.getInstance(this).getCartData().getGrandTotal() != 0) {
        if (currency.toLowerCase().equals("egp")) {
          getBinding().tvSubTotal.setText(String.format("%s %s", Utils.getPriceFormat(SessionManager.getInstance(this).getCartData().getGrandTotal()), currency));
        } else {
          getBinding().tvSubTotal.setText(String.format("%s %s", currency, Utils.getPriceFormat(SessionManager.getInstance(this).getCartData().getGrandTotal())));
        }
      } else if (SessionManager.getInstance(this).getCartData() != null) {
        calculateTotal();
      }
      products.clear();
      if (SessionManager.getInstance(this).getCartData() != null && SessionManager.getInstance(this).getCartData().getProducts() != null) {
        products.addAll(SessionManager.getInstance(this).getCartData().getProducts());
        cartAdapter.notifyDataSetChanged();
      }
    } else {
      getBinding().clEmpty.setVisibility(View.VISIBLE);
      getBinding().tvEdit.setVisibility(View.GONE);
      getBinding().clCartData.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Redraws from the session cache each time the screen returns to the foreground.
    if (SessionManager.getInstance(this).getCartData() != null) {
      setupCart();
    }
  }
}

/*
 * Shows one order passed in the intent as a Serializable CartData: its number, date, shipping
 * details, payment method and state, order state, item count and money totals, with the items
 * listed per shipping time. The currency saved in the session decides whether its code comes after
 * the amount or before it.
 */
package com.norrevio.justpiece.ui.myaccount;

import android.text.Html;
import android.view.View;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OrdersProductsGroupAdapter;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityOrderDetailsBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding> {

    private CartData cart;

    @Override
    public void init(ActivityOrderDetailsBinding binding) {
        super.init(binding);
        setBinding(ActivityOrderDetailsBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());

        // The code below reads cart without a null check, so the caller must put this extra under
        // the key "cart".
        cart = (CartData) getIntent().getSerializableExtra("cart");

        String currency = SessionManager.getInstance(this).getCurrency();

        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(view -> finish());
        getBinding().toolbar.tvTitle.setText(R.string.order_details);

        // Formats as the order-number label, " : #", then the order id.
        getBinding().tvOrderNum.setText(String.format("%s : #%s", getString(R.string.order_no), cart.getId()));
        getBinding().tvDate.setText(Utils.getDateAndTime(cart.getCreateDate()));
        // The name field shows the shipping address's zone name.
        getBinding().tvName.setText(cart.getShippingAddress().getZone().getName());
        getBinding().tvPhone.setText(cart.getShippingAddress().getMobile());
        getBinding().tvAddress.setText(cart.getShippingAddress().getFullAddress());
        // The HTML shows the payment state in grey after a bar, beside the payment method name.
        getBinding().tvPaymentMethod.setText(Html.fromHtml(String.format("%s | <font color=\"#cccccb\">%s</font>",
                cart.getPaymentMethod().getName(), cart.getPaymentState().getName())));
        getBinding().tvStatus.setText(cart.getState().getName());
        // The item count goes in parentheses after the order summary label.
        getBinding().tbItemsNo.setText(String.format("%s (%s)", getString(R.string.order_summery), cart.getNoOfItems()));

        // The check ignores case, so both "EGP" and "egp" put the code after the amount; any other
        // currency code goes before it.
        if (currency.toLowerCase().equals("egp")) {
            getBinding().tvTotal.setText(String.format("%s %s", Utils.getPriceFormat(cart.getSubTotal()), currency));
            getBinding().tvFees.setText(String.format("%s %s", Utils.getPriceFormat(cart.getShippingCost()), currency));
            // The discount is wrapped in parentheses in both branches.
            getBinding().tvDiscount.setText(String.format("(%s %s)", Utils.getPriceFormat(cart.getDiscount()), currency));
            getBinding().tvGrand.setText(String.format("%s %s", Utils.getPriceFormat(cart.getGrandTotal()), currency));
        } else {
            getBinding().tvTotal.setText(String.format("%s %s", currency, Utils.getPriceFormat(cart.getSubTotal())));
            getBinding().tvFees.setText(String.format("%s %s", currency, Utils.getPriceFormat(cart.getShippingCost())));
            getBinding().tvDiscount.setText(String.format("(%s %s)", currency, Utils.getPriceFormat(cart.getDiscount())));
            getBinding().tvGrand.setText(String.format("%s %s", currency, Utils.getPriceFormat(cart.getGrandTotal())));
        }

        // Each shipping time becomes one group in this adapter.
        getBinding().rvItems.setAdapter(new OrdersProductsGroupAdapter(this, cart.getShippingTimes()));
    }
}

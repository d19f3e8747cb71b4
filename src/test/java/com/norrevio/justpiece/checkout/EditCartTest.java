package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.cart.EditCartActivity;

import org.junit.Test;

/** Job 10: the edit-cart screen counts the checked items and deletes them. */
public class EditCartTest extends CheckoutBase {
    private static void toggle(EditCartActivity edit, int position) {
        layOut(edit);
        edit.getBinding().rvItems.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cbDelete).performClick();
    }

    private static String title(EditCartActivity edit) {
        return edit.getBinding().tvTitle.getText().toString();
    }

    /** Logged in, from the cart: checked items are counted (unchecking counts down) and deleted on the server. */
    @Test
    public void checkedItemsAreDeletedFromServerCart() throws Exception {
        String token = newUser();
        ok(api().addItemToCart(token, items(112, 1, 109, 1, 111, 1)));
        CartActivity cart = launch(CartActivity.class);
        waitFor(() -> session().getCartData() != null);
        cart.getBinding().tvEdit.performClick();
        EditCartActivity edit = follow(cart, EditCartActivity.class);
        toggle(edit, 0);
        toggle(edit, 2);
        toggle(edit, 1);
        toggle(edit, 1);
        assertTrue(title(edit), title(edit).startsWith("2 "));

        edit.getBinding().tvApplyingCupon.performClick();
        waitFor(() -> session().getCartData().getProducts().size() == 1);
        assertEquals(1, edit.getBinding().rvItems.getAdapter().getItemCount());
        CartData server = ok(api().getMyCart(token));
        assertEquals(1, server.getProducts().size());
        assertEquals(109, server.getProducts().get(0).getProductPriceId());

        // The redrawn list has nothing checked, so a second tap deletes nothing.
        edit.getBinding().tvApplyingCupon.performClick();
        assertFalse(edit.progressDialog.isShowing());
    }

    /** Guest: the checked line is deleted from the local cart, whose item count is recounted; a checked row reused for another item shows that item unchecked. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void checkedItemIsDeletedFromLocalCart() throws Exception {
        localCart();
        EditCartActivity edit = launch(EditCartActivity.class);
        toggle(edit, 0);
        RecyclerView.ViewHolder row = edit.getBinding().rvItems.findViewHolderForAdapterPosition(0);
        RecyclerView.Adapter adapter = edit.getBinding().rvItems.getAdapter();
        adapter.bindViewHolder(row, 1);
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.cbDelete)).isChecked());
        adapter.bindViewHolder(row, 0);
        edit.getBinding().tvApplyingCupon.performClick();
        CartData local = session().getCartData();
        assertEquals(1, local.getProducts().size());
        assertEquals(109, local.getProducts().get(0).getProductPriceId());
        assertEquals(1, local.getNoOfItems());
    }
}

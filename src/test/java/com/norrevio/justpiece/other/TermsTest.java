/*
 * Opens sign-up, clicks its terms link and follows to the terms screen, then waits for the text to
 * load and checks the toolbar title. Each seeded title and text must appear in the shown text, in
 * the seeded order.
 */
package com.norrevio.justpiece.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.ui.signup.SignUpActivity;
import com.norrevio.justpiece.ui.terms.TermsActivity;

import org.junit.Test;

/** Job 24: the terms screen, opened from sign-up's link (the drawer's entry is DrawerTest's). */
public class TermsTest extends ShopTest {
    @Test
    public void signUpLinkShowsEachEntryTitleAndText() {
        chooseCountry("EG", "EGP");
        SignUpActivity signUp = launch(SignUpActivity.class);
        signUp.getBinding().tvTerms.performClick();
        TermsActivity terms = follow(signUp, TermsActivity.class);
        waitFor(() -> terms.getBinding().tvTerms.getText().length() > 0);
        assertEquals(terms.getString(R.string.terms), terms.getBinding().toolbar.tvTitle.getText().toString());
        String shown = terms.getBinding().tvTerms.getText().toString();
        String[] seed = {"Orders", "An order is confirmed once it is placed. You can follow it under My orders.",
                "Delivery", "Delivery times and fees depend on the shipping time you choose for each shipment.",
                "Returns", "An unused item can be returned within 14 days of delivery."};
        // at holds where the last part was found; each next part is searched from after it, so a
        // part missing or out of order fails with its own text as message.
        int at = -1;
        for (String part : seed) {
            int next = shown.indexOf(part, at + 1);
            assertTrue(part, next > at);
            at = next;
        }
    }
}

/*
 * Runs Utils.isValidEmail and isValidPassword on real EditText fields, the way the screens call
 * them. Each table row holds an input and its expected result. The input is the assertion message,
 * so a failure names its row.
 */
package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.norrevio.justpiece.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The input checks that the account screens rest on (Utils). */
public class InputChecksTest extends AccountCase {

    private static EditText field(String text) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText(text);
        return field;
    }

    @Test
    public void emailAndPasswordRules() {
        // Surrounding spaces and mixed case pass. A one-letter ending, a six-letter ending such as
        // "museum", a space inside and an empty string all fail.
        String[][] emails = {{"test@example.com", "true"}, {" Mixed.Case-1@Mail.Example.ORG ", "true"},
                {"a_b@x.co", "true"}, {"test@example", "false"}, {"test.example.com", "false"},
                {"test@example.c", "false"}, {"test@example.museum", "false"}, {"te st@example.com", "false"}, {"", "false"}};
        for (String[] e : emails) assertEquals(e[0], Boolean.parseBoolean(e[1]), Utils.isValidEmail(field(e[0])));

        // A password needs at least 8 characters including a letter and a digit. "abc1234" has
        // only 7, "abcdefgh" has no digit and "12345678" has no letter. The Cyrillic letters in
        // "пароль123" do not count as letters.
        String[][] passwords = {{"Passw0rd", "true"}, {"abcd1234", "true"}, {"abc1234", "false"}, {"abcdefgh", "false"},
                {"12345678", "false"}, {"пароль123", "false"}, {"", "false"}};
        for (String[] p : passwords) assertEquals(p[0], Boolean.parseBoolean(p[1]), Utils.isValidPassword(field(p[0])));
    }
}

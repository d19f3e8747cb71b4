/*
 * Static helpers used across the app's screens: language and locale detection, reformatting of
 * server date strings, form-field checks, dialogs and snackbars, and intents for sharing, browsing
 * and the store page. The three local-cart methods each read the cart from the SessionManager
 * singleton, change its product list in place, recount noOfItems as the sum of quantities and
 * write the whole cart back, so callers never set the count themselves. getLang is built on isRTL,
 * while getFailure and getError turn failures and refused replies into text from App's string
 * resources. The class has no fields, so nothing is kept between calls.
 */
package com.norrevio.justpiece.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.ShipmentMethod;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.ui.myaccount.AddressesActivity;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Any right-to-left default locale maps to "ar", not only Arabic ones; every other locale maps
     * to "en".
     */
    public static String getLang() {
        return isRTL(Locale.getDefault()) ? "ar" : "en";
    }


    public static String getDefaultCountry(Context context) {
        // Gives the ISO country code of the SIM's provider as TelephonyManager reports it, so the
        // result depends on the inserted SIM, not on the device locale.
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getSimCountryIso();
    }

    public static String getDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date parsedDate = null;
        try {
            // SimpleDateFormat.parse(String) reads only as much as the pattern needs, so a date
            // followed by a time still parses here and the time part is ignored.
            parsedDate = sdf.parse(date.replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Output is day-month-year joined by dashes, the reverse order of the input.
        sdf = new SimpleDateFormat("dd-MM-yyyy ", Locale.getDefault());
        // A date that does not fit the pattern is shown as the server sent it.
        return parsedDate == null ? date : sdf.format(parsedDate);
    }

    public static String getDateAndTime(String date) {
        // Needs a space between date and time and a numeric zone offset such as +0300 right after
        // the seconds; the T from the server string is turned into that space on the next step.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault());

        Date parsedDate = null;
        try {
            parsedDate = sdf.parse(date.replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // hh with a prints a 12-hour clock followed by the locale's AM/PM marker.
        sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
        // A date that does not fit the pattern is shown as the server sent it.
        return parsedDate == null ? date : sdf.format(parsedDate) ;
    }


    public static void addItemToLocalCart(Activity activity, List<CartItem> products) {
        CartData cartData;
        if (SessionManager.getInstance(activity).getCartData() == null || SessionManager.getInstance(activity).getCartData().getProducts() == null || SessionManager.getInstance(activity).getCartData().getProducts().size() < 1) {
            // An empty or missing cart is replaced by one holding the given list.
            cartData = new CartData(0, products);
        } else {
            cartData = SessionManager.getInstance(activity).getCartData();
            // Every cart entry whose id matches gets the incoming quantity added, and an unmatched
            // product is appended, so adding id 5 with qty 3 to a cart holding id 5 with qty 2
            // leaves one entry with qty 5.
            for (CartItem product : products) {
                boolean isExist = false;
                for (CartItem item : cartData.getProducts()) {
                    // Ids are compared with ==, so the match follows whatever getId returns rather
                    // than an equals check.
                    if (item.getId() == product.getId()) {
                        item.setQty(item.getQty() + product.getQty());
                        isExist = true;
                    }
                }
                if (!isExist) {
                    cartData.getProducts().add(product);
                }

            }
        }
        // The total is counted as the sum of quantities, as the update and delete paths do.
        int noOfItems = 0;
        for (CartItem item : cartData.getProducts()) {
            noOfItems = noOfItems + item.getQty();
        }
        cartData.setNoOfItems(noOfItems);
        SessionManager.getInstance(activity).setCartData(cartData);
    }

    /**
     * Changes the given list in place and returns that same list; a method with a matching
     * shipment id only has its shipping time id replaced, otherwise the new method is appended.
     */
    public static List<ShipmentMethod> addShippingData(List<ShipmentMethod> shipmentMethods, ShipmentMethod shipmentMethod) {
        boolean isExist = false;
        for (int i = 0; i < shipmentMethods.size(); i++) {
            if (shipmentMethods.get(i).getShipmentId().equals(shipmentMethod.getShipmentId())) {
                shipmentMethods.get(i).setShippingTimeId(shipmentMethod.getShippingTimeId());
                isExist = true;
            }
        }
        if (!isExist) {
            shipmentMethods.add(shipmentMethod);
        }
        return shipmentMethods;
    }

    public static void updateItemInLocalCart(Activity activity, CartItem product) {
        // With no stored cart nothing happens; otherwise the list is changed and saved.
        if (SessionManager.getInstance(activity).getCartData() != null) {
            CartData cartData = SessionManager.getInstance(activity).getCartData();
            for (int i = 0; i < cartData.getProducts().size(); i++) {
                if (cartData.getProducts().get(i).getId() == product.getId()) {
                    // Each entry with the product's id is replaced by the given object, quantity
                    // included; if none matches the product is not added.
                    cartData.getProducts().set(i, product);
                }
            }
            // Example: quantities 2 and 3 total 5; after updating the second entry to qty 1 the
            // stored count becomes 3.
            int noOfItems = 0;
            for (CartItem item : cartData.getProducts()) {
                noOfItems = noOfItems + item.getQty();
            }
            cartData.setNoOfItems(noOfItems);
            SessionManager.getInstance(activity).setCartData(cartData);
        }
    }

    public static void deleteItemLocalCart(Activity activity, CartItem product) {
        if (SessionManager.getInstance(activity).getCartData() != null) {
            CartData cartData = SessionManager.getInstance(activity).getCartData();
            for (int i = 0; i < cartData.getProducts().size(); i++) {
                // Only the first entry with a matching id is removed, because of the break that
                // follows.
                if (cartData.getProducts().get(i).getId() == product.getId()) {
                    cartData.getProducts().remove(i);
                    break;
                }
            }
            int noOfItems = 0;
            for (CartItem item : cartData.getProducts()) {
                noOfItems = noOfItems + item.getQty();
            }
            cartData.setNoOfItems(noOfItems);
            SessionManager.getInstance(activity).setCartData(cartData);
        }
    }


    public static Locale getLanguageType(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the configuration holds a locale list and its first entry is the primary
        // one; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale;
    }


    /**
     * Fires ACTION_SEND as plain text directly, with no chooser built here.
     */
    public static void shareUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused a new View is created so hideSoftInputFromWindow still has a view
        // to take a window token from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isRTL(Locale locale) {
        // Judges direction by the first character of the locale's display name, which is written
        // in the default locale's language, so the answer follows the script of that name.
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public static String getFailure(Throwable throwable) {
        // SocketTimeoutException and UnknownHostException are not subclasses of SocketException,
        // so each is tested on its own; all three give the no-connection text and any other
        // throwable the general error text.
        if (throwable instanceof SocketException || throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
            return App.getInstance().getString(R.string.error_no_internet_connection);
        } else {
            return App.getInstance().getString(R.string.error_general);
        }
    }

    /**
     * The message of a refused reply's body: its first error, else (for a LoginResponse) the
     * message in its data, else the general error text, as for a body that is empty or not JSON.
     */
    public static String getError(StatusResponse response) {
        if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
            return response.getErrors().get(0);
        } else if (response instanceof LoginResponse && ((LoginResponse) response).getData() != null
                && ((LoginResponse) response).getData().getMessage() != null) {
            return ((LoginResponse) response).getData().getMessage();
        }
        return App.getInstance().getString(R.string.error);
    }

    public static void showSnackBar(Activity mActivity, String message) {
        // Attaches to the activity's root content view, so the activity must already have its
        // layout set.
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(mActivity.getResources().getColor(R.color.colorAccent));
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);  // show multiple line
        snackbar.show();
    }

    public static int pxFromDp(int dp) {
        // Multiplies by the display density and truncates toward zero: 3 dp at density 2.75 is
        // 8.25, giving 8 px.
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density);
    }

    public static String getPriceFormat(double price) {
        // Groups thousands and keeps at most three decimals with trailing zeros dropped: 12.0
        // gives "12", 1.23456 rounds to "1.235"; separators follow the default locale.
        return new DecimalFormat("###,###.###").format(price);
    }


    public static boolean isValidEmail(EditText et) {
        // The text is trimmed first, and the match ignores case; the last domain label must be two
        // to four letters, so one of five or more fails.
        String emailAddress = et.getText().toString().trim();
        String emailRegex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        Pattern p = Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(emailAddress);
        return m.matches();
    }


    public static void showError(TextView textView, String error) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(error);
    }

    public static boolean isValidPassword(EditText et) {
        // Empty text returns false at once; otherwise the text, untrimmed, needs at least eight
        // characters with at least one digit and one letter, so "abcdefg1" passes and "abcdefgh"
        // fails.
        if (et.getText().toString().equals("")) {
            return false;
        }else {
            Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$");
            Matcher matcher = PASSWORD_PATTERN.matcher(et.getText().toString());
            return matcher.matches();


        }
    }

    public static boolean isValidPhone(EditText et) {
        Pattern PHONE_PATTERN = Pattern.compile("^[0-9+]{10,15}$");
        Matcher matcher = PHONE_PATTERN.matcher(et.getText());
        // Needs 10 to 15 digits or plus signs and a leading 0, so a number that starts with +
        // passes the pattern but still fails.
        return matcher.matches() && et.getText().toString().startsWith("0");
    }

    public static boolean isCarbonCopy(EditText et1, EditText et2) {
        // Exact, case-sensitive comparison of the raw text with no trimming.
        return et2.getText().toString().equals(et1.getText().toString());
    }

    public static void showMessage(Activity activity, String message) {
        final Dialog globalDialog = new Dialog(activity, R.style.YourDialogStyle);
        globalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        globalDialog.setContentView(R.layout.dialog_message);
        TextView btnOk = globalDialog.findViewById(R.id.btnOk);
        TextView textView = globalDialog.findViewById(R.id.message);
        textView.setText(message);
        // The OK button only dismisses; the dialog returns nothing to the caller.
        btnOk.setOnClickListener(view1 -> globalDialog.dismiss());
        globalDialog.show();
    }

    public static void showNoAddressMessage(Activity activity, String message) {
        final Dialog globalDialog = new Dialog(activity, R.style.YourDialogStyle);
        globalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        globalDialog.setContentView(R.layout.dialog_add_address);
        TextView btnCancel = globalDialog.findViewById(R.id.btnCancel);
        TextView okButton = globalDialog.findViewById(R.id.btnOk);
        TextView textView = globalDialog.findViewById(R.id.message);
        textView.setText(message);
        btnCancel.setOnClickListener(view -> globalDialog.dismiss());
        okButton.setOnClickListener(view1 -> {
            // Opens the address screen with the "cart" extra set to true and request code 1, so
            // the result reaches the calling activity's onActivityResult with that code; the
            // dialog is dismissed after the launch.
            activity.startActivityForResult(new Intent(activity, AddressesActivity.class).putExtra("cart",true), 1);
            globalDialog.dismiss();
        });
        globalDialog.show();
    }


    public static boolean isTablet(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Physical height and width in inches come from pixels over dots per inch; 1080 by 1920 at
        // 400 dpi gives 2.7 and 4.8, a diagonal near 5.5, so not a tablet.
        float x = dm.heightPixels / dm.ydpi;
        float y = dm.widthPixels / dm.xdpi;
        double screenInches = Math.sqrt(y * y + x * x);
        return screenInches >= 6.5;
    }


    public static void showUpdateMessage(Context context, String message) {
        final Dialog globalDialog = new Dialog(context, R.style.YourDialogStyle);
        globalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        globalDialog.setContentView(R.layout.dialog_update);
        TextView okButton = globalDialog.findViewById(R.id.btnOk);
        TextView textView = globalDialog.findViewById(R.id.message);
        textView.setText(message);
        okButton.setOnClickListener(view -> {
            final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
            try {
                // Tries the store app's market scheme first and falls back to the store's web page
                // when no app handles it; the dialog is not dismissed here.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        TextView btnCancel = globalDialog.findViewById(R.id.btnCancel);
        // The context must be an Activity for this cast; cancel finishes every activity in the
        // task and ends the process.
        btnCancel.setOnClickListener(v -> {
            ((Activity) context).finishAffinity();
            System.exit(0);
        });
        globalDialog.show();
    }


    public static String getLocalFontInHTML(String title, String fontName, String fontUrl) {
        // Wraps the given markup in a page that loads the named font from fontUrl and forces that
        // font and a 1rem size on every element; title is inserted as is, so it is read as HTML.
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>@font-face {font-family: " + fontName + ";src: url('" + fontUrl + "');}* {font-family: '" + fontName + "' !important;}* {font-size: 1rem !important;}</style></head>\n" +
                "<body>\n" +
                title +
                "\n" +
                "</body>\n" +
                "</html>";
    }


    public static void openUrl(Context context, String url) {
        String fullUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            fullUrl = "http://" + url;
        else
            fullUrl = url;
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
        context.startActivity(myIntent);
    }
}

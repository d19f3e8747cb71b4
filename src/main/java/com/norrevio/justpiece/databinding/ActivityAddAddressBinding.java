/*
 * Binds the views of the activity_add_address layout to typed final fields, so callers skip
 * repeated lookups. inflate builds the layout and hands its root to bind, which looks up each
 * required view by id, wraps the included toolbar with ToolbarBinding.bind, and then constructs
 * the binding. If any view is absent, bind throws a NullPointerException naming that id. getRoot
 * returns the LinearLayout root, which bind assumes through a cast.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityAddAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final Spinner spinnerCity;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvAddressError;

    @NonNull
    public final TextView tvCityError;

    @NonNull
    public final TextView tvEmailLbl;

    @NonNull
    public final TextView tvNameLbl;

    @NonNull
    public final TextView tvPhoneError;

    @NonNull
    public final TextView tvPhoneLbl;

    /**
     * Private, so instances come only from bind; it stores the references it is given and performs
     * no lookups.
     */
    private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
                                      @NonNull EditText etAddress, @NonNull EditText etPhone,
                                      @NonNull Spinner spinnerCity, @NonNull ToolbarBinding toolbar,
                                      @NonNull TextView tvAddressError, @NonNull TextView tvCityError,
                                      @NonNull TextView tvEmailLbl, @NonNull TextView tvNameLbl,
                                      @NonNull TextView tvPhoneError, @NonNull TextView tvPhoneLbl) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etAddress = etAddress;
        this.etPhone = etPhone;
        this.spinnerCity = spinnerCity;
        this.toolbar = toolbar;
        this.tvAddressError = tvAddressError;
        this.tvCityError = tvCityError;
        this.tvEmailLbl = tvEmailLbl;
        this.tvNameLbl = tvNameLbl;
        this.tvPhoneError = tvPhoneError;
        this.tvPhoneLbl = tvPhoneLbl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root is detached until the caller adds
     * getRoot() to a hierarchy.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater never adds the view itself; the add
        // happens explicitly below. When attachToParent is true, parent must be non-null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the freshly inflated root, so every failure case in bind applies here
        // too.
        return bind(root);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break from this labeled block skips the return and falls through to the error path,
        // with id still holding the id of the view that was not found.
        missingId:
        {
            // Every view checked here is required; removing any one from the layout makes bind
            // throw. Lookups run in field order, so if both etPhone and tvCityError are missing,
            // only etPhone is reported.
            id = R.id.btnSave;
            // findViewById is generic, so a view of a different class under this id throws
            // ClassCastException at this assignment instead of being reported as missing.
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.spinnerCity;
            Spinner spinnerCity = rootView.findViewById(id);
            if (spinnerCity == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is an included layout, found as a plain View and then bound by
            // ToolbarBinding.bind, which does its own lookups inside that view and can throw on
            // its own.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvAddressError;
            TextView tvAddressError = rootView.findViewById(id);
            if (tvAddressError == null) {
                break missingId;
            }

            id = R.id.tvCityError;
            TextView tvCityError = rootView.findViewById(id);
            if (tvCityError == null) {
                break missingId;
            }

            // Label views are required just like inputs; a layout without tvEmailLbl or tvNameLbl
            // fails here.
            id = R.id.tvEmailLbl;
            TextView tvEmailLbl = rootView.findViewById(id);
            if (tvEmailLbl == null) {
                break missingId;
            }

            id = R.id.tvNameLbl;
            TextView tvNameLbl = rootView.findViewById(id);
            if (tvNameLbl == null) {
                break missingId;
            }

            id = R.id.tvPhoneError;
            TextView tvPhoneError = rootView.findViewById(id);
            if (tvPhoneError == null) {
                break missingId;
            }

            id = R.id.tvPhoneLbl;
            TextView tvPhoneLbl = rootView.findViewById(id);
            if (tvPhoneLbl == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException.
            return new ActivityAddAddressBinding((LinearLayout) rootView, btnSave, etAddress, etPhone,
                    spinnerCity, binding_toolbar, tvAddressError, tvCityError, tvEmailLbl, tvNameLbl,
                    tvPhoneError, tvPhoneLbl);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing etPhone
        // produces a message ending in id/etPhone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

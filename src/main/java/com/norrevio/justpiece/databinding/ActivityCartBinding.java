/*
 * Binds the fourteen views of the activity_cart layout to typed final fields: two buttons, two
 * ConstraintLayout sections, an image, a RecyclerView, a Toolbar and several text views. inflate
 * creates the layout and passes its root to bind, which looks up each view by id in field order
 * and constructs the binding. bind throws a NullPointerException naming the first id it fails to
 * find. Unlike the other bindings here, the toolbar is a plain androidx Toolbar view rather than
 * an included layout with its own binding class.
 */
package com.norrevio.justpiece.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrevio.justpiece.R;

public final class ActivityCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCheck;

    @NonNull
    public final Button btnProceed;

    /**
     * clCartData and clEmpty are separate sections; both must exist in the layout even though
     * nothing here decides which one shows.
     */
    @NonNull
    public final ConstraintLayout clCartData;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final RecyclerView rvItems;

    /**
     * A direct Toolbar widget, so no nested binding is created for it and its children are not
     * looked up here.
     */
    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView tvApplyingCupon;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvEmpty2;

    @NonNull
    public final TextView tvSubTotal;

    @NonNull
    public final TextView tvSubTotalLbl;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to obtain an instance is through bind; it stores the fifteen
     * references, root included, as given.
     */
    private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
                                @NonNull Button btnProceed, @NonNull ConstraintLayout clCartData,
                                @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivCart,
                                @NonNull RecyclerView rvItems, @NonNull Toolbar toolbar2,
                                @NonNull TextView tvApplyingCupon, @NonNull TextView tvEdit,
                                @NonNull TextView tvEmpty, @NonNull TextView tvEmpty2, @NonNull TextView tvSubTotal,
                                @NonNull TextView tvSubTotalLbl, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnProceed = btnProceed;
        this.clCartData = clCartData;
        this.clEmpty = clEmpty;
        this.ivCart = ivCart;
        this.rvItems = rvItems;
        this.toolbar2 = toolbar2;
        this.tvApplyingCupon = tvApplyingCupon;
        this.tvEdit = tvEdit;
        this.tvEmpty = tvEmpty;
        this.tvEmpty2 = tvEmpty2;
        this.tvSubTotal = tvSubTotal;
        this.tvSubTotalLbl = tvSubTotalLbl;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root comes back detached and the caller
        // must set it as content or add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater never adds the view; the add is done
        // explicitly below. attachToParent true requires a non-null parent, because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root, so a layout missing any required id fails right after
        // inflation.
        return bind(root);
    }

    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Any break from this labeled block skips the return and reaches the error path with id
        // still set to the view that was not found.
        missingId:
        {
            // Each view is required, and lookups follow field order; if both rvItems and tvTitle
            // are missing, only rvItems is reported, because the block stops at the first miss.
            id = R.id.btnCheck;
            // findViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment instead of reaching the missing-view message.
            Button btnCheck = rootView.findViewById(id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            Button btnProceed = rootView.findViewById(id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.clCartData;
            // The lookup searches the whole subtree of rootView, so this section can be nested at
            // any depth in the layout.
            ConstraintLayout clCartData = rootView.findViewById(id);
            if (clCartData == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = rootView.findViewById(id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.ivCart;
            ImageView ivCart = rootView.findViewById(id);
            if (ivCart == null) {
                break missingId;
            }

            id = R.id.rvItems;
            RecyclerView rvItems = rootView.findViewById(id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.toolbar2;
            // Looked up like any other view, with the Toolbar type enforced by the generic cast on
            // assignment.
            Toolbar toolbar2 = rootView.findViewById(id);
            if (toolbar2 == null) {
                break missingId;
            }

            id = R.id.tvApplyingCupon;
            TextView tvApplyingCupon = rootView.findViewById(id);
            if (tvApplyingCupon == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            // tvEmpty and tvEmpty2 are distinct ids and are checked separately; each must exist.
            id = R.id.tvEmpty2;
            TextView tvEmpty2 = rootView.findViewById(id);
            if (tvEmpty2 == null) {
                break missingId;
            }

            id = R.id.tvSubTotal;
            TextView tvSubTotal = rootView.findViewById(id);
            if (tvSubTotal == null) {
                break missingId;
            }

            // The label and its value view are separate required ids; removing either from the
            // layout fails bind.
            id = R.id.tvSubTotalLbl;
            TextView tvSubTotalLbl = rootView.findViewById(id);
            if (tvSubTotalLbl == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException.
            return new ActivityCartBinding((LinearLayout) rootView, btnCheck, btnProceed, clCartData,
                    clEmpty, ivCart, rvItems, toolbar2, tvApplyingCupon, tvEdit, tvEmpty, tvEmpty2,
                    tvSubTotal, tvSubTotalLbl, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing tvEdit
        // yields a message ending in id/tvEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

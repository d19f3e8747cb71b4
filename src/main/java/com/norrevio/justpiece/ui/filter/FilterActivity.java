/*
 * Lets the user pick one category and a price range, then returns both as the activity result. The
 * starting state comes from intent extras: an optional "cat", a fallback "maxPrice" and optional
 * "min" and "max" strings. Categories load through FilterViewModel while a progress dialog shows.
 * The seek bar's upper bound follows the chosen category's max price, or "maxPrice" when no
 * category is chosen. Reset restores the intent's values, and Done sends min, max and category
 * back.
 */
package com.norrevio.justpiece.ui.filter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.norrevio.justpiece.adapters.SingleCategoryRecyclerViewAdapter;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.databinding.ActivityFilterBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity<ActivityFilterBinding> {
    FilterViewModel filterViewModel;
    private List<Category> categories=new ArrayList<>();
    private SingleCategoryRecyclerViewAdapter singleCategoryRecyclerViewAdapter;
    private Category category;
    private String currency;
    /**
     * The two open flags start false, so the first tap on a header expands its section.
     */
    private boolean isPriceChanged,isPriceOpened,isCategoryOpened;

    @Override
    public void init(ActivityFilterBinding binding) {
        super.init(binding);

        // A fresh binding is inflated, stored with setBinding and shown, so every later
        // getBinding() call uses it rather than the parameter.
        ActivityFilterBinding activityFilterBinding=ActivityFilterBinding.inflate(getLayoutInflater());
        setBinding(activityFilterBinding);
        setContentView(activityFilterBinding.getRoot());

        activityFilterBinding.toolbar.setNavigationOnClickListener(view -> finish());
        currency= SessionManager.getInstance(this).getCurrency();
        category= (Category) getIntent().getSerializableExtra("cat");
        filterViewModel=new ViewModelProvider(this).get(FilterViewModel.class);

        progressDialog.show();
        // A null parent id requests the category list. Either the categories observer or the error
        // observer dismisses the progress dialog.
        filterViewModel.getCategories(null);

        // The adapter holds this same list instance, which the observer refills in place.
        singleCategoryRecyclerViewAdapter=new SingleCategoryRecyclerViewAdapter(categories);
        if (category !=null)
        {
            // Preselects the incoming category by its id. If that throws, the trace is printed and
            // the list starts with nothing selected.
            try {
                singleCategoryRecyclerViewAdapter.setsSelected(category.getId());
                singleCategoryRecyclerViewAdapter.selectedItem();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The lambda's category parameter shadows the field, so this.category still holds the
        // previous selection until it is replaced below.
        singleCategoryRecyclerViewAdapter.setOnItemClickListener((category, view) -> {
            singleCategoryRecyclerViewAdapter.selectedItem();
            // The price counts as changed when the selected upper value differs from the previous
            // category's max price, or from "maxPrice" when no category was selected. Example:
            // with a previous max of 500 and the thumb at 500, the range resets to 0 through the
            // new category's max. With the thumb at 200, the current values are kept.
            isPriceChanged=this.category != null ?
                    (getBinding().seekbar.getSelectedMaxValue().intValue() != this.category.getMaxPrice()) :
                    (getBinding().seekbar.getSelectedMaxValue().intValue() != getIntent().getDoubleExtra("maxPrice", 0));
            this.category =category;
            // The thumb values are read before setMaxValue changes the bound, so they can be put
            // back afterwards.
            Number minValue = getBinding().seekbar.getSelectedMinValue();
            Number maxValue = getBinding().seekbar.getSelectedMaxValue();
            getBinding().seekbar.setMaxValue((float) this.category.getMaxPrice());
            if(isPriceChanged){
                try {
                    getBinding().seekbar.setMinStartValue(minValue.intValue()).setMaxStartValue(maxValue.intValue()).apply();
                }catch (Exception e){
                    // If applying the kept values throws, the range falls back to 0 through the
                    // new category's max.
                    getBinding().seekbar.setMinStartValue(0).setMaxStartValue((float) this.category.getMaxPrice()).apply();
                }
            }
            else
                getBinding().seekbar.setMinStartValue(0).setMaxStartValue((float) this.category.getMaxPrice()).apply();

            isPriceChanged=false;
        });
        activityFilterBinding.rvCategories.setAdapter(singleCategoryRecyclerViewAdapter);

        filterViewModel.categories.observe(this,items -> {
            progressDialog.dismiss();
            categories.clear();
            categories.addAll(items);
            singleCategoryRecyclerViewAdapter.notifyDataSetChanged();
        });

        // An error only closes the progress dialog; no message is shown.
        filterViewModel.error.observe(this,s -> progressDialog.dismiss());

        activityFilterBinding.seekbar.setMinValue(0);
        // The bound and the max thumb start at the category's max price, or at the "maxPrice"
        // extra, which defaults to 0.
        if (category !=null)
        {
            activityFilterBinding.seekbar.setMaxValue((float) category.getMaxPrice());
            activityFilterBinding.seekbar.setMaxStartValue((float) category.getMaxPrice()).apply();
        }
        else
        {
            activityFilterBinding.seekbar.setMaxValue((float) getIntent().getDoubleExtra("maxPrice", 0));
            activityFilterBinding.seekbar.setMaxStartValue((float) getIntent().getDoubleExtra("maxPrice", 0)).apply();
        }

        // A currency equal to egp in any case puts the amount first, as "150.0 EGP"; any other
        // currency puts the code first, as "USD 150.0". This first label always uses the
        // "maxPrice" extra, even when a category was passed.
        if (currency.toLowerCase().equals("egp")) {

            activityFilterBinding.tvMaxPrice.setText(String.format("%s %s", getIntent().getDoubleExtra("maxPrice", 0), currency));

        } else {
            activityFilterBinding.tvMaxPrice.setText(String.format("%s %s", currency, getIntent().getDoubleExtra("maxPrice", 0)));
        }

        String min=getIntent().getStringExtra("min");
        String max=getIntent().getStringExtra("max");
        // A missing min starts at 0.0, and a missing max falls back to the category's max, else
        // "maxPrice". Float.parseFloat throws on text that is not a number.
        if (min==null)
            min="0.0";
        if (max==null)
        {
            if (category==null)
                max=String.valueOf(getIntent().getDoubleExtra("maxPrice", 0));
            else
                max=String.valueOf(category.getMaxPrice());
        }

        getBinding().seekbar.setMinStartValue(Float.parseFloat(min)).setMaxStartValue(Float.parseFloat(max)).apply();
        // Both labels are rewritten on every thumb move, using the same currency order as above.
        activityFilterBinding.seekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                if (currency.toLowerCase().equals("egp")) {

                    getBinding().tvMinPrice.setText(String.format("%s %s", minValue, currency));
                    getBinding().tvMaxPrice.setText(String.format("%s %s", maxValue, currency));

                } else {
                    getBinding().tvMinPrice.setText(String.format("%s %s", currency, minValue));
                    getBinding().tvMaxPrice.setText(String.format("%s %s", currency, maxValue));
                }
            }
        });

        activityFilterBinding.ivCategory.setOnClickListener(view -> onCategoryClicked());
        activityFilterBinding.tvCategory.setOnClickListener(view -> onCategoryClicked());

        activityFilterBinding.ivPrice.setOnClickListener(view -> onPriceClicked());
        activityFilterBinding.tvPrice.setOnClickListener(view -> onPriceClicked());

        activityFilterBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops any category the user picked and restores the intent's category, then
                // resets both thumbs to that category's full range.
                singleCategoryRecyclerViewAdapter.removeSelection();
                category= (Category) getIntent().getSerializableExtra("cat");
                if (category==null){
                    getBinding().seekbar.setMaxValue((float) getIntent().getDoubleExtra("maxPrice", 0));
                    getBinding().seekbar.setMinStartValue(0).setMaxStartValue((float) getIntent().getDoubleExtra("maxPrice",0)).apply();
                }
                else {
                    getBinding().seekbar.setMaxValue((float) category.getMaxPrice());
                    getBinding().seekbar.setMinStartValue(0).setMaxStartValue((float) category.getMaxPrice()).apply();
                }
            }
        });

        activityFilterBinding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The selected values are put as Number objects through the Serializable overload.
                // The category is null when none was chosen.
                intent.putExtra("min",getBinding().seekbar.getSelectedMinValue());
                intent.putExtra("max",getBinding().seekbar.getSelectedMaxValue());
                intent.putExtra("category",category);

                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Closed rotates the arrow to 90 and hides the bar and both labels; open rotates it to 270 and
     * shows them.
     */
    private void onPriceClicked() {
        if (isPriceOpened) {
            getBinding().ivPrice.setRotation(90);
            getBinding().seekbar.setVisibility(View.GONE);
            getBinding().tvMinPrice.setVisibility(View.GONE);
            getBinding().tvMaxPrice.setVisibility(View.GONE);
            isPriceOpened = false;
        } else {
            getBinding().ivPrice.setRotation(270);
            getBinding().seekbar.setVisibility(View.VISIBLE);
            getBinding().tvMinPrice.setVisibility(View.VISIBLE);
            getBinding().tvMaxPrice.setVisibility(View.VISIBLE);
            isPriceOpened = true;

        }
    }

    private void onCategoryClicked(){
        if (isCategoryOpened) {
            getBinding().ivCategory.setRotation(90);
            getBinding().rvCategories.setVisibility(View.GONE);
            isCategoryOpened = false;
        } else {
            getBinding().ivCategory.setRotation(270);
            getBinding().rvCategories.setVisibility(View.VISIBLE);
            isCategoryOpened = true;

        }
    }



}

/*
 * Shows a search screen whose toolbar icon toggles between a text field and a title, and whose
 * text field consumes the keyboard's search action. A ProductsViewModel is obtained from the
 * activity's ViewModelProvider.
 */
package com.norrevio.justpiece.ui.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivitySearchBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.products.ProductsViewModel;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    private ProductsViewModel productsViewModel;
    /**
     * Starts true, so the first tap on the search icon hides the text field and shows the title.
     */
    private boolean isSearchOpened = true;

    @Override
    public void init(ActivitySearchBinding binding) {
        super.init(binding);
        // A fresh binding is inflated and replaces the one passed in, so later getBinding() calls
        // return searchBinding.
        ActivitySearchBinding searchBinding = ActivitySearchBinding.inflate(getLayoutInflater());
        setBinding(searchBinding);
        setContentView(searchBinding.getRoot());
        setupMainToolbar();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // Scoped to this activity, so the view model survives configuration changes but is not
        // shared with other activities.
        productsViewModel = new ViewModelProvider(this).get(ProductsViewModel.class);

        searchBinding.ivSearch.setOnClickListener(v -> {
            if (isSearchOpened) {
                getBinding().etSearch.setVisibility(View.GONE);
                getBinding().tvTitle.setVisibility(View.VISIBLE);
            } else {
                getBinding().etSearch.setVisibility(View.VISIBLE);
                getBinding().tvTitle.setVisibility(View.GONE);
            }
            // The flag flips after the views change, so the branch tested above always describes
            // the state before the tap.
            isSearchOpened = !isSearchOpened;
        });

        searchBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the keyboard's search action is consumed by returning true; any other action
            // returns false so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                handled = true;
            }
            return handled;
        });
    }
}

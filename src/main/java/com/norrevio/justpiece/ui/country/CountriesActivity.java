/*
 * Lists countries loaded by CountriesViewModel and lets the user pick one. Saving stores its code
 * and currency symbol in SessionManager, calls ApiClient.restartRetrofit, and opens MainActivity.
 * When started with the isStart extra, the screen cannot be backed out of: the up arrow is hidden
 * and back sends the task to the background.
 */
package com.norrevio.justpiece.ui.country;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.CountriesAdapter;
import com.norrevio.justpiece.data.models.Country;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.databinding.ActivityCountriesBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CountriesActivity extends BaseActivity<ActivityCountriesBinding> {

    private CountriesViewModel countriesViewModel;
    private CountriesAdapter countriesAdapter;
    /**
     * Refilled in place on each load, after which the adapter is told that the data changed.
     */
    private List<Country> countries=new ArrayList<>();
    /**
     * The last country reported by the adapter; it stays null until a tap, which is what the save
     * check tests.
     */
    private Country country;

    @Override
    public void init(ActivityCountriesBinding binding) {
        super.init(binding);

        ActivityCountriesBinding countriesBinding=ActivityCountriesBinding.inflate(getLayoutInflater());
        setBinding(countriesBinding);
        setContentView(countriesBinding.getRoot());
        setupMainToolbar();

        countriesViewModel=new ViewModelProvider(this).get(CountriesViewModel.class);


        countriesBinding.toolbar.ivCart.setVisibility(View.GONE);
        countriesBinding.toolbar.ivSearch.setVisibility(View.GONE);
        countriesBinding.toolbar.tvTitle.setText(getString(R.string.change_country));

        if(getIntent().hasExtra("isStart")){
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        countriesBinding.toolbar.toolbar2.setNavigationOnClickListener(v->finish());

        countriesAdapter=new CountriesAdapter(countries);
        // The country is recorded on every callback, but selectedItem is called only when isSelect
        // is true.
        countriesAdapter.setOnItemClickListener(((country, isSelect) -> {
            if(isSelect){
                countriesAdapter.selectedItem();
            }
            this.country=country;
        }));
        countriesBinding.rvCountries.setAdapter(countriesAdapter);

        // Both observers dismiss the dialog, so it closes whether the load succeeds or fails.
        progressDialog.show();
        countriesViewModel.getCountries();
        countriesViewModel.countries.observe(this,items -> {
            progressDialog.dismiss();

            countries.clear();
            countries.addAll(items);
            countriesAdapter.notifyDataSetChanged();
        });
        countriesViewModel.error.observe(this,message->{
            progressDialog.dismiss();
            Utils.showMessage(this,message);
        });

        // Without a chosen country, nothing is stored and a prompt is shown instead.
        countriesBinding.btnSave.setOnClickListener(v->{
           if(country!=null){
               SessionManager.getInstance(this).setCountryCode(country.getCountryCode());
               SessionManager.getInstance(this).setCurrency(country.getCurrency().getSymbol());
               ApiClient.restartRetrofit();
               finish();
               startActivity(new Intent(this, MainActivity.class));
           }else{
               Utils.showMessage(this,getString(R.string.err_select_country));
           }
        });
    }

    @Override
    public void onBackPressed() {
        if(getIntent().hasExtra("isStart")){
            // Sends the whole task to the background instead of finishing, so the user cannot get
            // past this screen without saving a country.
            moveTaskToBack(true);
        }else{
            super.onBackPressed();
        }
    }
}

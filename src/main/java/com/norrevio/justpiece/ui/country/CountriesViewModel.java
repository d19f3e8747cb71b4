/*
 * Fetches the country list with Retrofit and reports the result on two LiveData fields, countries
 * on success and error otherwise, so an observer needs both.
 */
package com.norrevio.justpiece.ui.country;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrevio.justpiece.data.models.Country;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.responses.CountriesResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountriesViewModel extends ViewModel {

    MutableLiveData<List<Country>> countries=new MutableLiveData<>();
    /**
     * Holds readable error text for an error reply or a transport failure.
     */
    MutableLiveData<String> error=new MutableLiveData<>();


    public void getCountries(){
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<CountriesResponse> call=apiInterface.getCountries();
        call.enqueue(new Callback<CountriesResponse>() {
            @Override
            public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                // Success needs HTTP 200, a non-null body, and code 1. Only then is the list
                // published; any other reply sets an error.
                if(response.code()==200 && response.body()!=null && response.body().getCode()==1){
                    countries.setValue(response.body().getData());
                }else if(response.errorBody()!=null){
                    // The error body is parsed as StatusResponse, and Utils.getError turns it into
                    // the text shown.
                    StatusResponse res=new Gson().fromJson(response.errorBody().charStream(),StatusResponse.class);
                    error.setValue(Utils.getError(res));
                }else{
                    // Reached for a 2xx reply that fails the check above, such as a 200 whose code
                    // is 0, since such replies carry no error body; it still ends in an error
                    // value.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<CountriesResponse> call, Throwable t) {
                // setValue is safe to call here because Retrofit on Android delivers its callbacks
                // on the main thread.
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}

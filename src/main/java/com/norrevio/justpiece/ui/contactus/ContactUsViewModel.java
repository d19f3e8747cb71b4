package com.norrevio.justpiece.ui.contactus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.ContactUsRequest;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Success and failure share one LiveData; failures begin with "err", and the activity uses that
 * prefix to tell them apart.
 */
public class ContactUsViewModel extends ViewModel {

    MutableLiveData<String> message = new MutableLiveData<>();


    /**
     * A new ApiInterface is created from the current client on every call.
     */
    void contactUs(String name,String email,String phone,String subject,String needMsg){
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResponse> call=apiInterface.contactUs(new ContactUsRequest(name,email,phone,subject,needMsg));
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Success needs HTTP 200, a body, and code 1 inside it. Any other reply is read
                // from the error body; a 2xx reply has none and goes to onFailure.
                if(response.code()==200 && response.body()!=null && response.body().getCode()==1){
                    message.setValue(response.body().getData().getMessage());
                }else if(response.errorBody()!=null){
                    LoginResponse res=new Gson().fromJson(response.errorBody().charStream(),LoginResponse.class);
                    // The first error is reported, else the data message, else the general error
                    // text.
                    message.setValue("err"+Utils.getError(res));
                }else{
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                message.setValue("err"+ Utils.getFailure(t));
            }
        });
    }
}

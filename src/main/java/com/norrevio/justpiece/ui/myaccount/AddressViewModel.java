/*
 * Wraps the address calls used by the account screens: listing, adding, updating, deleting and
 * selecting addresses, and loading the city list. Each method builds a Retrofit service, sends the
 * stored user's API key as a Bearer header and enqueues the call. Each kind of result goes to its
 * own LiveData field, but every failure lands in the shared error field, so an error observer
 * cannot tell which request failed. selectAddress also writes the returned cart into
 * SessionManager.
 */
package com.norrevio.justpiece.ui.myaccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.data.models.Zone;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.AddAddressRequest;
import com.norrevio.justpiece.data.network.requests.DeleteAddRequest;
import com.norrevio.justpiece.data.network.responses.AddressRespone;
import com.norrevio.justpiece.data.network.responses.AddressesResponse;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.CitiesResponse;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.data.network.responses.SelectAddress;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressViewModel extends ViewModel {


    /**
     * Result fields for the requests below. addAddress and updateAddress both publish to address,
     * so its observer has to know which of the two it called.
     */
    MutableLiveData<List<Address>> addresses = new MutableLiveData<>();
    MutableLiveData<List<Zone>> cities = new MutableLiveData<>();
    /**
     * Holds the id passed to deleteAddress, published only after the server confirms the delete.
     */
    MutableLiveData<Integer> doneId = new MutableLiveData<>();
    MutableLiveData<Address> address = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();
    /**
     * Cart returned by selectAddress, also stored in SessionManager before it is published.
     */
    MutableLiveData<CartData> cartData = new MutableLiveData<>();


    /**
     * Loads the user's saved addresses. Like every request here, it needs a stored user, because
     * getUserDetails() is dereferenced for the API key.
     */
    public void getAddressList() {
        ApiClient.getClient().create(ApiInterface.class)
                .getAddressesList("Bearer " + SessionManager
                        .getInstance(App.getInstance())
                        .getUserDetails().getApiKey())
                .enqueue(new Callback<AddressesResponse>() {
                    @Override
                    public void onResponse(Call<AddressesResponse> call, Response<AddressesResponse> response) {
                        // Success needs HTTP 200, a body and app code 1; any other reply goes to
                        // the error branch.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            addresses.setValue(response.body().getData());
                        else {
                            // A failed reply is read as a LoginResponse from the error body. The
                            // data message is used when errors is empty and the message is set;
                            // otherwise the first error is used. Any problem reading it, such as a
                            // missing error body or an empty errors list, ends in the catch, which
                            // posts the generic R.string.error text.
                            Gson gson = new Gson();
                            try {
                                LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                if (loginResponse.getErrors().isEmpty() && loginResponse.getData().getMessage() != null)
                                    error.setValue(loginResponse.getData().getMessage());
                                else error.setValue(loginResponse.getErrors().get(0));
                            } catch (Exception e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AddressesResponse> call, Throwable t) {
                        // Network and conversion failures get their text from Utils.getFailure.
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * Loads the zones shown in the city spinner; success and error handling match getAddressList.
     */
    public void getCities() {
        ApiClient.getClient().create(ApiInterface.class)
                .getCities("Bearer " + SessionManager
                        .getInstance(App.getInstance())
                        .getUserDetails().getApiKey())
                .enqueue(new Callback<CitiesResponse>() {
                    @Override
                    public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            cities.setValue(response.body().getData());
                        else {
                            Gson gson = new Gson();
                            try {
                                LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                if (loginResponse.getErrors().isEmpty() && loginResponse.getData().getMessage() != null)
                                    error.setValue(loginResponse.getData().getMessage());
                                else error.setValue(loginResponse.getErrors().get(0));
                            } catch (Exception e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CitiesResponse> call, Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * Creates an address from the three form values, with the zone id sent as a string. The saved
     * Address returned by the server is published on address.
     */
    public void addAddress(String fullAddress, String mobile, String zoneId) {
        ApiClient.getClient().create(ApiInterface.class)
                .addAddress("Bearer " + SessionManager
                        .getInstance(App.getInstance())
                        .getUserDetails().getApiKey(), new AddAddressRequest(fullAddress, mobile, zoneId))
                .enqueue(new Callback<AddressRespone>() {
                    @Override
                    public void onResponse(Call<AddressRespone> call, Response<AddressRespone> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            address.setValue(response.body().getData());
                        else {
                            Gson gson = new Gson();
                            try {
                                LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                if (loginResponse.getErrors().isEmpty() && loginResponse.getData().getMessage() != null)
                                    error.setValue(loginResponse.getData().getMessage());
                                else error.setValue(loginResponse.getErrors().get(0));
                            } catch (Exception e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AddressRespone> call, Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * Uses the same request type as addAddress, but includes addressId so the server changes that
     * record. The result goes to the same address field.
     */
    public void updateAddress(int addressId, String fullAddress, String mobile, String zoneId) {
        ApiClient.getClient().create(ApiInterface.class)
                .updateAddress("Bearer " + SessionManager
                        .getInstance(App.getInstance())
                        .getUserDetails().getApiKey(), new AddAddressRequest(addressId, fullAddress, mobile, zoneId))
                .enqueue(new Callback<AddressRespone>() {
                    @Override
                    public void onResponse(Call<AddressRespone> call, Response<AddressRespone> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            address.setValue(response.body().getData());
                        else {
                            Gson gson = new Gson();
                            try {
                                LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                if (loginResponse.getErrors().isEmpty() && loginResponse.getData().getMessage() != null)
                                    error.setValue(loginResponse.getData().getMessage());
                                else error.setValue(loginResponse.getErrors().get(0));
                            } catch (Exception e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<AddressRespone> call, Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * On success this publishes the id that was passed in, not one read from the response, so the
     * observer knows which entry was removed.
     */
    public void deleteAddress(int id) {
        ApiClient.getClient().create(ApiInterface.class)
                .deleteAddress("Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(), new DeleteAddRequest(id))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            doneId.setValue(id);

                        else {
                            Gson gson = new Gson();
                            try {
                                LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                if (loginResponse.getErrors().isEmpty() && loginResponse.getData().getMessage() != null)
                                    error.setValue(loginResponse.getData().getMessage());
                                else error.setValue(loginResponse.getErrors().get(0));
                            } catch (Exception e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }


    /**
     * Marks an address as selected and gets the updated cart back. Unlike the other requests, a
     * 500 is sent to onFailure, and other error bodies are read as StatusResponse, using only the
     * first error.
     */
    void selectAddress(int addressId) {
        ApiClient.getClient().create(ApiInterface.class)
                .selectAddress("Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(),
                        new SelectAddress(addressId))
                .enqueue(new Callback<CartResponse>() {
                    @Override
                    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                            // The cart is stored in SessionManager before it is published, so
                            // screens that read the session see it even if no observer is active.
                            SessionManager.getInstance(App.getInstance()).setCartData(response.body().getData());
                            cartData.setValue(response.body().getData());
                        } else if (response.code() != 500) {
                            Gson gson = new Gson();
                            try {
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                // An empty errors list or a missing error body throws here and
                                // falls back to the generic error text.
                                error.setValue(statusResponse.getErrors().get(0));
                            } catch (Exception e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else onFailure(call, new Throwable());

                    }

                    @Override
                    public void onFailure(Call<CartResponse> call, Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }
}

/*
 * Signs a user in with email and password or through Facebook, then merges any locally stored cart
 * with the server before leaving. Both paths end with LoginViewModel posting a user; the user
 * observer saves the session and either sends the cart or navigates at once. The cartData and
 * error observers choose the next screen from the launching intent's extras: "cart" leads to the
 * order summary, "isProduct" just closes, and otherwise the main screen opens. The progress dialog
 * is shown before each network call and dismissed by whichever observer ends the flow.
 */
package com.norrevio.justpiece.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityLoginBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.ui.cart.OrderSummeryActivity;
import com.norrevio.justpiece.ui.completeprofile.CompleteProfileActivity;
import com.norrevio.justpiece.ui.forgotPass.ForgotPasswordActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.ui.signup.SignUpActivity;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Receives Facebook login results forwarded from onActivityResult, so it must exist before
     * facebookLogin registers its callback.
     */
    private CallbackManager callbackManager;
    private LoginViewModel loginViewModel;
    /**
     * Filled only by the Facebook profile request, so that the complete-profile screen can be
     * prefilled when the server asks for more details.
     */
    private String email,username,user_token;

    @Override
    public void init(ActivityLoginBinding binding) {
        super.init(binding);
        setBinding(ActivityLoginBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        // Appends the sign-up word in bold, through HTML, to the "don't have an account" text.
        getBinding().tvSignUp.setText(Html.fromHtml(getString(R.string.don_t_have_an_account_sign_up)+"<b>"+getString(R.string.sign_up)+"</b>"));
        callbackManager = CallbackManager.Factory.create();
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Runs after either login path succeeds; the session must be created first because
        // addToCart reads the API key from the saved user.
        loginViewModel.user.observe(this, user -> {
            SessionManager.getInstance(this).createLoginSession(user);
            // A stored local cart is sent as a JSON list of its products so the server can merge
            // it; the dialog stays open until cartData or error arrives.
            if(SessionManager.getInstance(this).getCartData()!=null) {
                loginViewModel.addToCart(new Gson().toJson(SessionManager.getInstance(this).getCartData().getProducts()));
            }else if(getIntent().hasExtra("cart")){
                // No local cart to send: an empty list brings back the user's server cart.
                loginViewModel.addToCart("[]");
            }else if (!getIntent().hasExtra("isProduct")) {
                // This branch opens the main screen without calling finish, so LoginActivity stays
                // on the back stack.
                progressDialog.dismiss();
                startActivity(new Intent(this, MainActivity.class));
            }else{
                // Opened from a product screen: just close and return to the caller.
                progressDialog.dismiss();
                finish();
            }
        });
        // Posted only after addToCart succeeds; the merged cart from the server replaces the local
        // one.
        loginViewModel.cartData.observe(this, cartData->{
            progressDialog.dismiss();
            SessionManager.getInstance(this).setCartData(cartData);
            if(getIntent().hasExtra("cart")){
                startActivity(new Intent(this, OrderSummeryActivity.class));
            }else if (!getIntent().hasExtra("isProduct")) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
        loginViewModel.error.observe(this, error -> {
            progressDialog.dismiss();
            // A "cart:" prefix marks a failed cart merge after a successful login, so navigation
            // continues exactly as for a cart success, only without saving cart data.
            if(error.startsWith("cart:")){
                if(getIntent().hasExtra("cart")){
                    startActivity(new Intent(this, OrderSummeryActivity.class));
                }else if (!getIntent().hasExtra("isProduct")) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }else if(error.contains("fill") || error.contains("تعبئة")){
                startActivity(new Intent(this, CompleteProfileActivity.class)
                        .putExtra("email",email)
                        .putExtra("name",username)
                        .putExtra("id",user_token));
            }else if(error.contains("username")){
                getBinding().tvEmailError.setText(error);
                getBinding().tvEmailError.setVisibility(View.VISIBLE);
            }
            else if(error.contains("update") || error.contains("تحديث"))
            {
                Utils.showUpdateMessage(LoginActivity.this, error);
            }
            else {
                Utils.showMessage(this, error);
            }
        });
        getBinding().btnLogin.setOnClickListener(v -> login());

        getBinding().btnFbLogin.setOnClickListener(v -> facebookLogin());

        getBinding().tvForgotPass.setOnClickListener(v -> startActivity(new Intent(this,ForgotPasswordActivity.class)));

        getBinding().tvSignUp.setOnClickListener(v -> startActivity(new Intent(this,SignUpActivity.class)));

        // Typing in a field hides that field's error; the password field below works the same way.
        getBinding().etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvEmailError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getBinding().tvPassError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Counts errors instead of returning at the first one, so both field errors can show together.
     * An empty email shows "please enter email" and a non-empty but malformed one shows "invalid
     * email"; both can never show at once.
     */
    private boolean isValidData() {
        int errors = 0;
        if (getBinding().etEmail.getText().toString().trim().isEmpty()) {
            errors++;
            Utils.showError(getBinding().tvEmailError, getString(R.string.please_enter_email));
        }
        if (getBinding().etPassword.getText().toString().trim().isEmpty()) {
            errors++;
            Utils.showError(getBinding().tvPassError,getString(R.string.please_enter_password));
        }

        if (!getBinding().etEmail.getText().toString().trim().isEmpty()) {
            if (!Utils.isValidEmail(getBinding().etEmail)) {
                errors++;
                Utils.showError(getBinding().tvEmailError, getString(R.string.invalid_email));
            }
        }
        return errors == 0;
    }

    private void login() {
        if (isValidData()) {
            progressDialog.show();
            // Validation trims the fields, but the raw text is what gets sent.
            loginViewModel.login(getBinding().etEmail.getText().toString(), getBinding().etPassword.getText().toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Facebook SDK; without this the Facebook callback below never
        // fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks Facebook for the email permission, then on success requests the profile and calls
     * fbLogin with the email and the Facebook id. The callback is registered after the login
     * starts; this still works because the result only arrives later through onActivityResult.
     */
    private void facebookLogin() {
        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("email");
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, permissionNeeds);
        LoginManager.getInstance().registerCallback(callbackManager,new FacebookCallback<LoginResult>()
                {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // optString does not throw on a missing field, so a profile without an
                        // email still reaches fbLogin.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),(jsonObject, response) -> {
                            try {
                                    email = jsonObject.optString("email");
                                    // First and last names are joined with a single space to form
                                    // the display name passed to the complete-profile screen.
                                    username = jsonObject.optString("first_name") + " " + jsonObject.optString("last_name");
                                    user_token = jsonObject.optString("id");
                                    progressDialog.show();
                                    loginViewModel.fbLogin(email,user_token);
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Utils.showMessage(LoginActivity.this, getString(R.string.error));
                            }
                        });
                        Bundle parameters = new Bundle();
                        // Limits the Graph response to the four fields read above.
                        parameters.putString("fields", "id, first_name, last_name, email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        progressDialog.dismiss();
                        Utils.showMessage(LoginActivity.this, getString(R.string.canceled));
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // A Facebook error only closes the dialog and shows no message to the
                        // user.
                        progressDialog.dismiss();
                        exception.printStackTrace();
                    }
                });
    }

}

package com.norrevio.justpiece.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrevio.justpiece.ui.country.CountriesActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.utils.SessionManager;

/**
 * The launcher: a first run (no country chosen yet) opens the country screen in its first-run
 * mode, later runs open the home screen.
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SessionManager.getInstance(this).getCountryCode().isEmpty())
            startActivity(new Intent(this, CountriesActivity.class).putExtra("isStart", true));
        else
            startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

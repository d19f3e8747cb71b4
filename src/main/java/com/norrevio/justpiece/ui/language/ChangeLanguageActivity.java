/*
 * Lets the user switch the app between Arabic and English, stores the choice in the session,
 * reconfigures the app language and then restarts the process from its launcher activity. init
 * builds the screen and preselects the radio button that matches the current language. The button
 * handler maps the checked radio button to a language code and passes it to checkLanguage.
 */
package com.norrevio.justpiece.ui.language;

import android.content.Intent;
import android.view.View;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityChangeLanguageBinding;
import com.norrevio.justpiece.ui.bases.BaseActivity;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

public class ChangeLanguageActivity extends BaseActivity<ActivityChangeLanguageBinding> {

    @Override
    public void init(ActivityChangeLanguageBinding binding) {
        super.init(binding);
        setBinding(ActivityChangeLanguageBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        getBinding().toolbar.ivCart.setVisibility(View.GONE);
        getBinding().toolbar.ivSearch.setVisibility(View.GONE);
        getBinding().toolbar.tvTitle.setText(getString(R.string.language));
        getBinding().toolbar.toolbar2.setNavigationOnClickListener(v -> finish());
        // Only "ar" and "en" preselect a button, compared case-insensitively; any other current
        // language leaves both buttons unchecked.
        if (Utils.getLang().toLowerCase().equals("ar")) {
            getBinding().rbArabic.setChecked(true);
        } else if (Utils.getLang().toLowerCase().equals("en")) {
            getBinding().rbEnglish.setChecked(true);
        }
        getBinding().button.setOnClickListener(v ->{
            // If no radio button is checked, neither branch matches and the click does nothing.
            if (getBinding().rgLang.getCheckedRadioButtonId() == getBinding().rbArabic.getId()) {
                checkLanguage("ar");
            } else if (getBinding().rgLang.getCheckedRadioButtonId() == getBinding().rbEnglish.getId()) {
                checkLanguage("en");
            }
        });
    }

    public void checkLanguage(String language) {
        // The choice is saved before configureLanguage runs, so the app reads the new code when it
        // reconfigures.
        SessionManager.getInstance(this).setLang(language);
        App.getInstance().configureLanguage();
        // Restart the app from its launcher activity so the new locale is applied everywhere
        Intent i = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        startActivity(Intent.makeRestartActivityTask(i.getComponent()));
        // The order matters: the restart intent is handed to the system first, and only then does
        // the running process end, so no code after this line runs.
        Runtime.getRuntime().exit(0);
    }
}

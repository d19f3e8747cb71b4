package com.norrevio.justpiece.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The application: holds the instance that view models use for strings and the session, and
 * applies the session's language to the app and to each activity.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        configureLanguage();
    }

    /** Applies the session's language to the application's resources and the default locale. */
    public void configureLanguage() {
        Configuration config = getResources().getConfiguration();
        config.setLocale(sessionLocale());
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Called from an activity's constructor, before it has resources: the activity's
     * configuration gets the session's language (and its layout direction).
     */
    public void updateConfig(Activity activity) {
        Configuration config = new Configuration();
        config.setLocale(sessionLocale());
        activity.applyOverrideConfiguration(config);
    }

    private Locale sessionLocale() {
        Locale locale = new Locale(SessionManager.getInstance(this).getLanguage());
        Locale.setDefault(locale);
        return locale;
    }
}

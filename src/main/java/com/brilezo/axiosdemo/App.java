/*
 * Keeps a static handle to the running application and wraps one private preferences file, so
 * screens can save and read strings and booleans by key. onCreate sets both the static instance
 * and the preferences field, so getApp and every accessor work only after it has run. The user is
 * stored as JSON text and rebuilt with Gson on each call to getUserData, so each call returns a
 * new object.
 */
package com.brilezo.axiosdemo;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.brilezo.axiosdemo.model.UserData;

/**
 * Holds the single prefs file: "token", "user_data" (the user's JSON), "Login" and "FIRST_TIME".
 */
public class App extends Application {

    private static App app;
    private SharedPreferences preferences;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens can call
        // App.getApp() without a null check.
        app = this;
        preferences = getSharedPreferences("axios_prefs", MODE_PRIVATE);
        FirebaseApp.initializeApp(this);
    }

    public void save(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to the next read
        // on this preferences object at once.
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getAccessToken() {
        return preferences.getString("token", "");
    }

    public boolean isLogin() {
        return loadBoolean("Login");
    }

    /**
     * The stored user, or null for a guest (nothing saved under "user_data").
     */
    public UserData getUserData() {
        return new Gson().fromJson(preferences.getString("user_data", ""), UserData.class);
    }

    public String getUserType() {
        UserData user = getUserData();
        // Turns both a guest (null user) and a user without a type into "", so callers can compare
        // the result without a null check.
        return user == null || user.getType() == null ? "" : user.getType();
    }
}

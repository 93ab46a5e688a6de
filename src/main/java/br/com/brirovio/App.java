/*
 * Keeps process-wide static state: the application context captured in onCreate, a
 * current-activity reference, and two boolean flags, each exposed through static getters and
 * setters. Startup turns on Crashlytics collection, initializes Joda-Time for Android and deletes
 * temporary data through IOUtils.
 */
package br.com.brirovio;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import br.com.brirovio.util.IOUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends MultiDexApplication {
    public static Context context;
    private static Activity mCurrentActivity;

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public static void setCurrentActivity(Activity mActivity) {
        mCurrentActivity = mActivity;
    }

    public static boolean floatButton = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Until onCreate runs this field stays null, so static readers must not touch it earlier.
        context = this;
        JodaTimeAndroid.init(this);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        IOUtils.INSTANCE.deleteTempData();
    }

    public static boolean isFloatButtonOpen() {
        return floatButton;
    }

    public static boolean setFloatButton(boolean _floatButton) {
        floatButton = _floatButton;
        // Returns the value just stored, so a caller can set and test the flag in one expression.
        return floatButton;
    }

    private static boolean driverDebugEnabled;

    public static boolean isDriverDebugEnabled() {
        return driverDebugEnabled;
    }

    public static void setDriverDebugEnabled(boolean driverDebugEnabled) {
        App.driverDebugEnabled = driverDebugEnabled;
    }
}

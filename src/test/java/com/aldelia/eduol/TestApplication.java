package com.aldelia.eduol;

import app.util.UserManager;
import com.aldelia.eduol.base.BaseApplication;

/**
 * The app's own Application for Robolectric. Robolectric calls onTerminate after every test, where BaseApplication
 * ends the process (System.exit); that would end the test JVM, so only that call is left out here. Each test is a
 * fresh process of the app: UserManager's store, which the app builds once per process, is built anew.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        UserManager.instance = null;
        UserManager.store = null;
        super.onCreate();
    }

    @Override
    public void onTerminate() {
    }
}

package com.aldelia.eduol;

import com.aldelia.eduol.base.BaseApplication;

/**
 * The app's own Application for Robolectric. Robolectric calls onTerminate after every test, where BaseApplication
 * ends the process (System.exit); that would end the test JVM, so only that call is left out here.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onTerminate() {
    }
}

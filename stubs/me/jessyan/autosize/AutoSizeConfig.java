// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: only the member this app calls,
// written from its callers. The stand-in adapts no screen density; it keeps the one setting the app makes.
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean excludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether text ignores the system font size setting. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }
}

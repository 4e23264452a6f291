// Stand-in for skin-support (skin.support), which no registry serves: only the members this app calls, written
// from its callers. It keeps which skin is chosen (saved across starts) and tells the listener; it does not
// re-skin views: the app picks its night pictures itself.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

public final class SkinCompatManager {

    private static final int SKIN_LOADER_STRATEGY_NONE = -1;

    private static final String PREFS = "skin_support";
    private static SkinCompatManager instance;

    private final Context context;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private boolean skinWindowBackgroundEnable;
    private String skinName = "";
    private int strategy = SKIN_LOADER_STRATEGY_NONE;

    /** Told how a skin load goes. */
    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the manager for the application; activities need nothing more. */
    public static SkinCompatManager withoutActivity(Application application) {
        synchronized (SkinCompatManager.class) {
            if (instance == null) instance = new SkinCompatManager(application);
            return instance;
        }
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** Whether a skin also colours the window backgrounds. */
    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    /** Loads the skin chosen last time, if any. */
    public void loadSkin() {
        SharedPreferences prefs = prefs();
        String name = prefs.getString("name", "");
        int savedStrategy = prefs.getInt("strategy", SKIN_LOADER_STRATEGY_NONE);
        if (name.isEmpty() || savedStrategy == SKIN_LOADER_STRATEGY_NONE) {
            restoreDefaultTheme();
        } else {
            loadSkin(name, null, savedStrategy);
        }
    }

    /** Chooses a skin, such as the built-in (strategy 1) "night", and remembers it for the next start. */
    public void loadSkin(String name, SkinLoaderListener listener, int strategy) {
        if (listener != null) listener.onStart();
        skinName = name == null ? "" : name;
        this.strategy = skinName.isEmpty() ? SKIN_LOADER_STRATEGY_NONE : strategy;
        prefs().edit().putString("name", skinName).putInt("strategy", this.strategy).apply();
        if (listener != null) listener.onSuccess();
    }

    /** Back to the app's own look. */
    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

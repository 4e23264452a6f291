/*
 * LoadSir loading state; returning true from onReloadEvent consumes clicks, so the page's reload
 * listener does not fire while loading.
 */
package app.employment.network;

import android.content.Context;
import android.view.View;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override public int onCreateView() {
        return R.layout.loadsir_loading;
    }

    @Override public boolean onReloadEvent(final Context context, final View view) {
        return true;
    }
}

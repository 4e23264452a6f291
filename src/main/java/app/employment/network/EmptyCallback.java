/*
 * LoadSir state that shows the empty-content layout and keeps the default reload handling.
 */
package app.employment.network;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override public int onCreateView() {
        return R.layout.loadsir_empty;
    }
}

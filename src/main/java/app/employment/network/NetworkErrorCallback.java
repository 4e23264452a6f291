/*
 * LoadSir state that shows the network-error layout with the default reload handling.
 */
package app.employment.network;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class NetworkErrorCallback extends Callback {
    @Override public int onCreateView() {
        return R.layout.loadsir_network_error;
    }
}

/*
 * LoadSir state that shows the loadsir_network_error layout when the network request cannot be
 * made.
 */
package com.aldelia.eduol.feature.employment.http;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class NetWorkErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.loadsir_network_error;
    }
}

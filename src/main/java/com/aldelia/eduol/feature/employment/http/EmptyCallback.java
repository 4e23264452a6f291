/*
 * LoadSir state that shows the loadsir_empty layout when a page has no data.
 */
package com.aldelia.eduol.feature.employment.http;

import com.aldelia.eduol.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.loadsir_empty;
    }
}

/*
 * Handles the confirm tap on the permission tips popup: it closes the popup, asks the system for
 * the camera and storage permissions together, and hands the answer to PermissionResultConsumer.
 */
package com.aldelia.eduol.feature.employment.ui;

import com.aldelia.eduol.feature.employment.ui.pop.PermissionTipsPop;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionConfirmListener implements PermissionTipsPop.OnConfirmListener {

    public final IEditPersonalInfoActivity activity;
    public final PermissionTipsPop pop;
    /**
     * Holds the pick type from requestPermissionsThenPick, later passed back to openPicker.
     */
    public final int requestCode;

    public PermissionConfirmListener(IEditPersonalInfoActivity activity, PermissionTipsPop confirmPop, int pickImageRequestCode) {
        this.activity = activity;
        this.pop = confirmPop;
        this.requestCode = pickImageRequestCode;
    }

    @Override
    public void onConfirm() {
        pop.dismiss();
        new RxPermissions(activity)
                .request(IEditPersonalInfoActivity.getPermissions())
                .subscribe(new PermissionResultConsumer(PermissionConfirmListener.this));
    }
}

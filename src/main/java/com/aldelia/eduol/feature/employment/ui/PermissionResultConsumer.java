/*
 * Receives the combined permission answer and either opens the photo picker with the stored pick
 * type or shows a denial toast.
 */
package com.aldelia.eduol.feature.employment.ui;

import io.reactivex.functions.Consumer;

public class PermissionResultConsumer implements Consumer<Boolean> {

    public final PermissionConfirmListener listener;

    public PermissionResultConsumer(PermissionConfirmListener permissionConfirmListener) {
        this.listener = permissionConfirmListener;
    }

    @Override
    public void accept(Boolean grant) throws Exception {
        // RxPermissions emits true here only when every requested permission was granted.
        if (grant) {
            IEditPersonalInfoActivity.openPicker(listener.activity, listener.requestCode);
        } else {
            listener.activity.showToast("请求权限被拒绝");
        }
    }
}

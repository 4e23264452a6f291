/*
 * Shows a short toast for each UMeng share outcome: success, failure or cancellation. Nothing
 * happens when a share starts.
 */
package com.aldelia.eduol.feature.common;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareListenerImpl implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //分享开始的回调

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享取消");
    }
}

/*
 * Shows a course's slide file inside a SuperFileViewBase and lets it be shared. setPptUrl either
 * shows the empty state or stores the URL and calls showFile, which replaces the file view and
 * hands off to downloadAndShow. That method shows the cached copy named after the URL's last path
 * segment, downloading it first if needed. Two flags coordinate with the lifecycle: shareStarted
 * keeps the view alive across the pause caused by sharing, and skipResumeReload makes onResume
 * reload the file on every resume but the first.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseApplication;
import app.base.BaseFragment;
import app.config.AppConstants;
import com.aldelia.eduol.util.download.FileDownloadApi;
import com.aldelia.eduol.widget.SuperFileViewBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPPTFragment extends BaseFragment {

    @BindView(R.id.mSuperFileViewLay)
    public LinearLayout mSuperFileViewLay;
    @BindView(R.id.iv_course_ppt_share_ppt)
    public ImageView ivCoursePptSharePpt;
    /**
     * Stays empty until setPptUrl receives a non-empty URL; showFile and the share button do
     * nothing while it is empty.
     */
    public String pptUrl = "";
    public SuperFileViewBase fileView;
    public boolean shareStarted = false; // 分享时为 true，此时 onPause() 中不释放文件视图
    public boolean skipResumeReload = true; // 首次 onResume() 时跳过文件的重新加载

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_video_ppt;
    }

    /**
     * Stops any earlier view before building a new one, so only the latest view displays a file.
     */
    private void showFile() {
        if (fileView != null) {
            fileView.stopDisplay();
        }
        if (!TextUtils.isEmpty(pptUrl)) {
            // The view's attributes are read from the fragment's own layout XML, and the parser is
            // closed once the view is built.
            XmlResourceParser parser = getResources().getXml(R.layout.fragment_video_ppt);
            AttributeSet attributeSet = Xml.asAttributeSet(parser);
            fileView = new SuperFileViewBase(getActivity(), attributeSet);
            parser.close();
            mSuperFileViewLay.removeAllViews();
            mSuperFileViewLay.addView(fileView);
            downloadAndShow();
        }
    }

    /**
     * A cached file of zero length counts as missing: it is deleted and fetched again. Any other
     * existing file is shown without a network call.
     */
    private void downloadAndShow() {
        File cacheFile = getCacheFile();
        boolean isNeedDownload = false;
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {
                cacheFile.delete();
                isNeedDownload = true;
            }
        } else {
            isNeedDownload = true;
        }
        if (isNeedDownload) {
            FileDownloadApi.downloadFile(pptUrl, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Copies the body in 2048-byte chunks. Any failure is logged and reported, the
                    // cached file is removed, and both streams are closed in finally.
                    byte[] buf = new byte[2048];
                    InputStream is = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        is = response.body().byteStream();
                        File dir = getCacheDirectory();
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = getCacheFile();
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        fileOutputStream = new FileOutputStream(file);
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, len);
                        }
                        fileOutputStream.flush();
                        Log.e("FileDisplayActivity", "文件下载成功,准备展示文件。" + file);
                        // The file is displayed only after it has been fully written and flushed.
                        fileView.displayFile(file);
                    } catch (Exception e) {
                        Log.e("FileDisplayActivity", "文件下载异常 = " + e.toString());
                        ToastUtils.showShort("文件下载失败，请重试！");
                        getCacheFile().delete();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ToastUtils.showShort("连接超时，文件下载失败，请切换网络重试！");
                    File file = getCacheFile();
                    if (!file.exists()) {
                        file.delete();
                    }
                }
            });
        } else {
            fileView.displayFile(cacheFile);
        }
    }

    /**
     * Uses the last non-empty path segment: "a/b/deck.ppt" maps to COURSE_VIDEO_PPT_PATH +
     * "deck.ppt", and "a/b/" maps to "b", since String.split drops trailing empty strings. Two
     * URLs with the same last segment share one cache file.
     */
    private File getCacheFile() {
        String[] split = pptUrl.split("/");
        return new File(AppConstants.COURSE_VIDEO_PPT_PATH + split[split.length - 1]);
    }

    private File getCacheDirectory() {
        return new File(AppConstants.COURSE_VIDEO_PPT_PATH);
    }

    /**
     * Clicks do nothing until pptUrl is set.
     */
    private void setupShareButton() {
        ivCoursePptSharePpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(pptUrl)) {
                    // 点击分享到微信
                    shareToWeChat();
                }
            }
        });
    }

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * The file must already be cached; otherwise nothing is sent. shareStarted is set before sharing
     * so the onPause that follows keeps the view.
     */
    public void shareToWeChat() {
        // Stops with a message before touching the file when the client app is not installed.
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端，请先安装再操作！！！");
            return;
        }
        try {
            Intent shareIntent = new Intent();
            File file = getCacheFile();
            if (file.exists()) {
                shareStarted = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/vnd.ms-powerpoint"); // 文件类型是 PPT
                    Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.aldelia.eduol.provider", getCacheFile());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri); // 文件路径
                    shareIntent.setPackage(WECHAT_PACKAGE); // 分享到微信
                    startActivity(shareIntent);
                } else {
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/vnd.ms-powerpoint"); // 文件类型是 PPT
                    Uri uri = Uri.fromFile(getCacheFile());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri); // 文件路径
                    shareIntent.setPackage(WECHAT_PACKAGE); // 分享到微信
                    startActivity(shareIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null URL hides the share icon and shows the empty layout, leaving the previous
     * pptUrl unchanged.
     */
    public void setPptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            ivCoursePptSharePpt.setVisibility(View.GONE);
            getStatusLayoutManager().showEmptyLayout();
            return;
        }
        getStatusLayoutManager().showSuccessLayout();
        ivCoursePptSharePpt.setVisibility(View.VISIBLE);
        this.pptUrl = url;
        showFile();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fileView != null) {
            fileView.stopDisplay(); // 释放文件资源
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release is skipped only for the one pause after a share starts, and the flag is then
        // cleared, so any later pause releases the view.
        if (fileView != null && !shareStarted) {
            fileView.stopDisplay(); // 避免分享后被销毁
        } else {
            shareStarted = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onPause releases the view, each later resume rebuilds it and shows the file
        // again.
        if (!skipResumeReload) {
            showFile(); // 页面恢复时重新加载文件
        } else {
            skipResumeReload = false; // 初始化只跳过一次
        }
    }

    @Override
    public void initData(Bundle savedInstanceState){
        setupShareButton();
        // Registers the file container with the status layout that setPptUrl switches between
        // empty and success.
        setCustomStatusView(mSuperFileViewLay);
    }

    @Override
    public String getEmptyText() {
        return "暂无ppt...";
    }
}

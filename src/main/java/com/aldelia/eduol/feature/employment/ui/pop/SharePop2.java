/*
 * Bottom share popup for a poster view. The first option is relabelled to save and writes the view
 * as a JPEG into the device's DCIM folder. The other two options turn the view into a bitmap and
 * hand it to ShareUtils with target 0 or 1. Saving first needs write-storage permission, and
 * without it the click only asks for permission. savePoster captures the bitmap once, writes it,
 * inserts it into the media store and broadcasts a scan so the gallery lists it. The job and
 * company fields are only stored and returned by their accessors.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.lxj.xpopup.core.BottomPopupView;

import app.employment.util.BitmapUtils;
import app.employment.util.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;

public class SharePop2 extends BottomPopupView {
    private View posterView;
    /**
     * Cached after the first successful capture, so later saves reuse it even if posterView has
     * changed since.
     */
    private Bitmap posterBitmap;
    JobPositionInfo jobPosition;
    CompanyDetailsInfo companyDetails;
    public SharePop2(@NonNull Context context, View view) {
        super(context);
        posterView=view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvPosters = findViewById(R.id.share_posters_popup);
        TextView tvWechat = findViewById(R.id.share_wechat_popup);
        TextView tvFriends = findViewById(R.id.share_friends_popup);
        tvPosters.setText("保存海报");
        findViewById(R.id.share_cancle_popup).setOnClickListener(v -> {
            dismiss();
        });
        tvPosters.setOnClickListener(v -> {
            String[] storagePermissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // getContext() must be an Activity for the cast in the request. Nothing is saved in
            // that branch, and the permission result is delivered to that activity with request
            // code 998.
            if (ContextCompat.checkSelfPermission(
                    getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        (Activity) getContext(),
                       storagePermissions,
                        998);
            }else {
                // A millisecond timestamp name keeps repeated saves from colliding.
                String fileName = System.currentTimeMillis() + ".JPEG";
                savePoster(fileName);
            }
        });
        tvWechat.setOnClickListener(v -> {
            // Each share captures the view afresh instead of using posterBitmap.
            Bitmap  bitmap = BitmapUtils.fromView(posterView);
            ShareUtils.shareImage(getContext(),bitmap, 0);
            dismiss();
        });
        tvFriends.setOnClickListener(v -> {
            Bitmap  bitmap = BitmapUtils.fromView(posterView);
            ShareUtils.shareImage(getContext(),bitmap, 1);
            dismiss();
        });
    }

    public void savePoster(String fileName) {
        if (posterBitmap==null){
            // If capturing the view throws, the save is retried after 1500 ms under a new
            // timestamp name. This repeats until a capture succeeds.
            try {
                posterBitmap = BitmapUtils.fromView(posterView);
            } catch (Throwable e) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = System.currentTimeMillis() + ".JPEG";
                        savePoster(fileName);
                    }
                }, 1500);
                return;
            }
        }

        String filePath = "";
        // Devices whose brand is exactly "Xiaomi" get DCIM/Camera and all others get DCIM, both
        // under the external storage root.
        if (Build.BRAND.equals("Xiaomi")) {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(filePath);
        // Any existing file at the path is removed first so the new poster replaces it.
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. The media store insert runs only when
            // compress reports success.
            boolean isSuccess = posterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (isSuccess) {
                outputStream.flush();
                outputStream.close();
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), fileName, "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败！");
            return;
        }
        // 最后通知图库更新
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        ToastUtils.showShort("图片已保存，请从相册中选择图片进行分享。");
        dismiss();
    }

    public JobPositionInfo getJobPositionInfo() {
        return jobPosition;
    }

    public void setJobPositionInfo(JobPositionInfo jobPosition) {
        this.jobPosition = jobPosition;
    }


    public CompanyDetailsInfo getCompanyDetailsInfo() {
        return companyDetails;
    }

    public void setCompanyDetailsInfo(CompanyDetailsInfo companyDetails) {
        this.companyDetails = companyDetails;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.share_popup;
    }
}

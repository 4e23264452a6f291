/*
 * Shows a document from a fixed URL in a SuperFileViewBase placed inside the mSuperFileViewLay
 * container. If no non-empty local copy exists, it downloads the file into a cache folder first.
 * Each onResume rebuilds the viewer through setupFileView, which calls loadFile, and onPause and
 * onDestroy stop the display. initData asks for storage permissions when they are missing. The
 * local file name comes from the last URL path segment, and the static accessors expose the file,
 * the folder and the current viewer.
 */
package com.aldelia.eduol.feature.counsel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.widget.SuperFileViewBase;

import app.config.AppConstants;
import app.util.AppHelper;
import app.download.DownloadApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeachingToolActivity extends BaseActivity {

  @BindView(R.id.mSuperFileViewLay)
  public LinearLayout mSuperFileViewLay;

  /**
   * The local file name is the text after the last '/', so changing this value also changes which
   * cached file is reused.
   */
  public String  fileUrl = "https://files.example/docs/teaching-tool.pdf";//文档地址
  public SuperFileViewBase superFileView;//资料展示基础布局

  public com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

  /**
   * 初始化文件视图
   */
  private void setupFileView() {
    // onResume calls this method every time, so any previous viewer is stopped before a new one
    // replaces it.
    if (superFileView != null) {
      superFileView.stopDisplay();
    }
    // With an empty URL nothing is rebuilt or loaded, and the container keeps whatever it showed
    // before.
    if (TextUtils.isEmpty(fileUrl)) return;
    // Attributes parsed from the activity layout XML are handed to the viewer's constructor, and
    // the parser is closed once the viewer exists.
    XmlResourceParser xmlResourceParser =
        getResources().getXml(R.layout.activity_teaching_tool);
    AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
    superFileView = new SuperFileViewBase(activityContext, attributeSet);
    xmlResourceParser.close();
    // Clearing the container first keeps repeated resumes from stacking several viewers.
    mSuperFileViewLay.removeAllViews();
    mSuperFileViewLay.addView(superFileView);
    loadFile();
  }

  /**
   * 加载文件
   */
  private void loadFile() {
    File file = getDownloadFile();
    //本地没有可用文件时才下载
    boolean shouldDownload = true;
    // A zero-length file counts as a failed earlier download: it is deleted and fetched again.
    // Only a non-empty file is shown without a network call.
    if (file.exists()) {
      if (file.length() <= 0) {
        file.delete();
      } else {
        shouldDownload = false;
      }
    }
    if (shouldDownload) {
      // The file is shown from the response callback only after the whole body has been written.
      DownloadApi.download(fileUrl, new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          InputStream inputStream = null;
          FileOutputStream fileOutputStream = null;
          try {
            inputStream = response.body().byteStream();
            byte[] buffer = new byte[2048];
            int len = 0;
            File downFile = getDownloadDir();
            // Creates the cache folder on first use so that opening the output stream does not
            // fail.
            if (!downFile.exists()) {
              downFile.mkdirs();
            }
            File file = getDownloadFile();
            if (!file.exists()) {
              file.createNewFile();
            }
            // FileOutputStream truncates any existing file, so a stale copy is overwritten rather
            // than appended to.
            fileOutputStream = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1 at the end of the body.
            while ((len = inputStream.read(buffer)) != -1) {
              fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            Log.e("FileDisplayActivity", "文件下载成功,准备展示文件。" + file);
            superFileView.displayFile(file);
          } catch (Exception e) {
            Log.e("FileDisplayActivity", "文件下载异常 = " + e.toString());
            // Deleting the partial file matters: a non-empty truncated file would otherwise be
            // shown as valid on the next loadFile.
            getDownloadFile().delete();
          } finally {
            // Each stream is closed on its own, and close errors are ignored, so a failure on one
            // does not skip the other.
            if (inputStream != null) {
              try {
                inputStream.close();
              } catch (IOException ignored) {
              }
            }
            if (fileOutputStream != null) {
              try {
                fileOutputStream.close();
              } catch (IOException ignored) {
              }
            }
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          ToastUtils.showShort("连接超时，文件下载失败，请切换网络重试！");
          final File file = getDownloadFile();
          if (!file.exists()) {
            file.delete();
          }
        }
      });
    } else {
      superFileView.displayFile(file);
    }
  }

  /**
   * 获取下载文件
   */
  private File getDownloadFile() {
    // For a URL ending in /docs/a.pdf the result is COURSE_VIDEO_PPT_PATH + "a.pdf". No separator
    // is added, so the constant must end with one.
    String[] split = fileUrl.split("/");
    final String title = split[split.length - 1];
    return new File(AppConstants.COURSE_VIDEO_PPT_PATH + title);
  }

  //获取文件夹
  private File getDownloadDir() {
    return new File(AppConstants.COURSE_VIDEO_PPT_PATH);
  }

  @SuppressLint("CheckResult")
  private void requestStoragePermission() {
    // RxPermissions emits a single boolean that is true only when both permissions are granted.
    // Only the denied case is handled, with a toast.
    rxPermissions.request( Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(granted -> {
          if (!granted) {
            ToastUtils.showShort("您拒绝了部分权限,下载功能无法正常使用");
          }
        });
  }

  /**
   * The viewer is stopped before the superclass tears down the activity.
   */
  @Override public void onDestroy() {
    if (superFileView != null) {
      superFileView.stopDisplay();
    }
    super.onDestroy();
  }

  @Override public void onPause() {
    if (superFileView != null) {
      superFileView.stopDisplay();
    }
    super.onPause();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_teaching_tool;
  }

  /**
   * Rebuilding on every resume re-runs loadFile, which reuses the local copy when it is non-empty.
   */
  @Override public void onResume() {
    setupFileView();
    super.onResume();
  }

  /**
   * When both storage permissions are already granted it returns early. Otherwise it shows an
   * explanation through AppHelper, with requestStoragePermission as the callback.
   */
  @Override public void initData(Bundle savedInstanceState) {
    rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    setCustomStatusView(mSuperFileViewLay);
    //已有存储权限时无需再申请
    if (androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      return;
    }
    AppHelper.showRequestPermission(activityContext,
        "教师伴想获取您的存储权限,为您提供下载功能",this::requestStoragePermission);
  }

  /**
   * Static accessors let other code reach the private path helpers and the current viewer, which
   * is null until the first setupFileView with a URL.
   */
  public static File downloadFileOf(TeachingToolActivity activity) {
    return activity.getDownloadFile();
  }

  public static File downloadDirOf(TeachingToolActivity activity) {
    return activity.getDownloadDir();
  }

  public static SuperFileViewBase superFileViewOf(TeachingToolActivity activity) {
    return activity.superFileView;
  }

}

/*
 * Checks a server for a newer app version, then downloads the APK and installs it. checkForUpdate
 * records the installed version code and starts a thread that subscribes to the update service:
 * the request runs on the io scheduler and the result arrives on the main thread. A higher server
 * versionCode shows a confirmation popup, or when forceUpdate is set, opens the non-dismissable
 * download dialog directly. DownloadThread streams the file into the external cache download
 * folder. It writes the shared progress field and posts messages to handler, which updates the
 * dialog. When the download completes, handler checks that the APK's package name and signatures
 * match this app before launching the installer.
 */
package app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.update.CheckUpdatePop;
import com.aldelia.eduol.feature.common.update.UpdateApkPop;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import com.lxj.xpopup.XPopup;

/**
 * Android应用程序更新
 */
public class AppUpdater {

    /* 下载中 */
    public static final int MSG_PROGRESS = 1;
    /* 下载完成 */
    public static final int MSG_DOWNLOAD_DONE = 2;
    /* 没有SD卡 */
    public static final int MSG_NO_SDCARD = 3;

    /* 下载保存路径 */
    public String savePath;

    /**
     * 下载的链接
     */
    public String downloadUrl;

    /* 记录进度条当前位置 */
    public int progress;
    /**
     * 是否取消更新
     */
    public boolean cancelled = false;

    /**
     * 提示对话框
     */
    public UpdateApkPop updateDialog;

    /**
     * 上下文对象
     */
    public Activity activity;

    /**
     * 当前应用的版本号
     */
    public int currentVersionCode;

    /**
     * 更新信息
     */
    public VersionInfo versionInfo = new VersionInfo();
    /**
     * 是否强制更新
     */
    public boolean forceUpdate = false;

    /**
     * 消息处理线程
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages come from DownloadThread. Progress messages read the progress field that
            // thread wrote, the done message closes the dialog and installs, and the no-storage
            // message shows a toast.
            switch (msg.what) {
                case MSG_PROGRESS:
                    /* 正在下载中 */
                    if (updateDialog != null)
                        updateDialog.setProgress(progress);
                    break;
                case MSG_DOWNLOAD_DONE:
                    /* 下载完成 */
                    if (updateDialog != null)
                        updateDialog.dismiss();
                    // Rebuilds the APK path from savePath and downloadUrl, both set before the
                    // done message was sent.
                    installDownloadedApk();
                    break;
                case MSG_NO_SDCARD:
                    ToastUtils.showShort("未检测到SD卡,检查更新失败");
                    break;
            }
        }

    };

    /**
     * With forceUpdate true, a newer version goes straight to the download dialog without asking.
     */
    public AppUpdater(Activity activity, boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        this.activity = activity;

    }

    /**
     * 检查更新
     */
    public void checkForUpdate() {
        // 获取当前的版本号
        currentVersionCode = getInstalledVersionCode(activity);
        // 加载线程
        new UpdateCheckThread("upjson").start();
    }

    /**
     * 获取当前安装的版本号
     *
     * @param context 上下文对象
     * @return 版本号，获取失败时为0
     */
    private int getInstalledVersionCode(Context context) {
        // 默认为零
        int versionCode = 0;
        try {
            // Looks up the version code for a fixed package name. If it is not found the result
            // stays 0, so any server version above 0 counts as newer.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.aldelia.eduol", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(VersionInfo dialogVersionInfo) {
        updateDialog = new UpdateApkPop(activity, dialogVersionInfo);
        // The dialog cannot be closed by back or by an outside touch, and the download begins as
        // soon as it is shown.
        new XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(updateDialog).show();
        // 执行下载
        startDownload();
    }

    /**
     * 检查更新的线程
     */
    public class UpdateCheckThread extends Thread implements Runnable {
        public String tag;

        public UpdateCheckThread(String tag) {
            this.tag = tag;
        }

        @Override
        public void run() {
            // 查询服务器上的apk信息
            fetchUpdateInfo();
        }
    }

    /**
     * The request is only subscribed here; the work runs on the io scheduler and the result is
     * handled on the main thread, so the popup can be shown from it. Errors are only printed.
     */
    private void fetchUpdateInfo() {
        // 从服务器获取更新数据信息
        RetrofitHelper.getUpdateService()
                .checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    versionInfo = result;
                    downloadUrl = versionInfo.getUpdateUrl();
                    checkVersionAndPrompt();
                }, Throwable::printStackTrace);
    }

    private void checkVersionAndPrompt() {
        // The server's versionCode string is parsed as an int: "12" against an installed 11
        // prompts, while equal or lower does nothing. A finishing activity is skipped.
        if (!activity.isFinishing() && Integer.parseInt(versionInfo.getVersionCode()) > currentVersionCode) {
            //提示是否升级
            showUpdatePrompt();
        }
    }

    private void showUpdatePrompt() {
        if (forceUpdate) {
            showUpdateDialog(versionInfo);
            return;
        }
        // CheckUpdatePop is given a callback that opens the download dialog.
        CheckUpdatePop checkUpdatePop = new CheckUpdatePop(activity, versionInfo, () -> showUpdateDialog(versionInfo));
        new XPopup.Builder(activity).asCustom(checkUpdatePop).show();
    }

    /**
     * 下载新的apk文件
     */
    private void startDownload() {
        // Each call starts a new download thread.
        new DownloadThread().start();
    }

    /**
     * 下载新版本的应用程序的线程
     */
    public class DownloadThread extends Thread {
        @Override
        public void run() {
            // Any exception during the download is printed, then the dialog is closed and a
            // failure toast is posted to the main thread.
            try {
                // 判断SD卡是否存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 获得缓存目录的路径
                    String sdpath = BaseApplication.getInstance().getExternalCacheDir() + File.separator + "/";

                    // 下载目录
                    savePath = sdpath + "download";
                    // BaseConstant.url turns the server's update path into the full download URL.
                    URL url = new URL(com.aldelia.eduol.data.remote.BaseConstant.url(downloadUrl));
                    // 创建链接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();

                    File file = new File(savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last folder; its parent is the app's external
                        // cache directory.
                        file.mkdir();
                    }
                    // The file is named after the part of downloadUrl after the last "/", so
                    // "files/app-v2.apk" gives "app-v2.apk"; installDownloadedApk builds the same
                    // path.
                    File apkFile = new File(savePath, downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte[] buf = new byte[1024];
                    // 写入到文件中
                    do {
                        // Reads up to 1024 bytes; the return value is -1 once the stream is
                        // exhausted.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        // A read of zero or less ends the loop after sending the done message.
                        if (numread <= 0) {
                            // 下载完成
                            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelled);// 取消时停止下载.
                    } finally {
                        // The nested finally closes the file first, then the input stream and
                        // connection, even if closing the file throws.
                        try {
                            if (fos != null) fos.close();
                        } finally {
                            if (is != null) is.close();
                            conn.disconnect();
                        }
                    }
                } else {
                    // With no mounted external storage nothing is downloaded, and the handler
                    // shows a toast.
                    handler.sendEmptyMessage(MSG_NO_SDCARD);
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.post(() -> {
                    if (updateDialog != null)
                        updateDialog.dismiss();
                    ToastUtils.showShort("下载失败");
                });
            }
        }
    }

    /**
     * 下载完成后安装应用
     */
    public void installDownloadedApk() {
        // 创建文件
        File apkFile = new File(savePath, downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));
        // Installs only when the activity is set, the file exists and its package name and
        // signatures match this app; otherwise it shows a failure toast.
        if (activity != null && apkFile.exists() && isSignedAsInstalledApp(apkFile)) {
            installApk(apkFile, activity);
        } else {
            ToastUtils.showShort("下载失败");
        }
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     *
     * @param apkFile 安装包
     * @return 一致时为true
     */
    private boolean isSignedAsInstalledApp(File apkFile) {
        try {
            PackageManager pm = activity.getPackageManager();
            // Reads the signing certificates of both the installed app and the downloaded archive.
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // Any missing package info or signature array counts as a mismatch.
            if (installed == null || archive == null || installed.signatures == null || archive.signatures == null
                    || archive.signatures.length == 0) {
                return false;
            }
            // Arrays.equals compares element by element in order, so the archive must have the
            // same signatures in the same order.
            return installed.packageName.equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装App
     *
     * @param file 安装包
     */
    public void installApk(File file, Context context) {
        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        Uri data;
        int sdkInt = Build.VERSION.SDK_INT;
        // On Android O and later the app needs permission to install packages. Without it a dialog
        // leads to the settings page, and the method returns without starting the installer.
        if (sdkInt >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                // Shares the file through the FileProvider whose authority is the package name
                // plus ".provider", granting read access to the installer.
                data = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(data, context.getContentResolver().getType(data));
            } else {
                //弹出提示框（应用需要开启未知来源权限）
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("安装应用需要打开未知来源权限，请去设置中开启权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openUnknownSourcesSettings(activity);
                            }
                        });
                builder.show();
                return;
            }
        } else {
            // Android N also needs a content URI. Older versions get a file URI with the MIME type
            // taken from the extension.
            if (sdkInt >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(data, context.getContentResolver().getType(data));
            } else {
                data = Uri.fromFile(file);
                intent.setDataAndType(data, getMimeType(file));
            }
        }
        try {
            // If no app can handle the install intent, a toast is shown instead of crashing.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("没有找到打开此类文件的程序！");
        }
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    public static void openUnknownSourcesSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // On O and later this URI opens this app's unknown-sources page; older versions open the
        // general security settings. The context must be an Activity for the result call.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivityForResult(intent, 999);
    }

    /**
     * 获取文件类型
     *
     * @param file 文件
     * @return 文件的MIME类型
     */
    public String getMimeType(File file) {
        String fileName = file.getName();
        // 获取文件的后缀名
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }
}

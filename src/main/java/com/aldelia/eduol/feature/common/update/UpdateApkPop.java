/*
 * Full-screen popup that shows the new version's notes and name next to a download progress bar
 * and percentage. onCreate binds the views from the inflated layout and fills the text from
 * VersionInfo. After that, the caller pushes download progress through setProgress.
 */
package com.aldelia.eduol.feature.common.update;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.update.VersionInfo;

public class UpdateApkPop extends FullScreenPopupView {
    private VersionInfo updateInfo;
    private Context context;
    private TextView contentText;
    private TextView versionText;
    private TextView progressText;
    private ProgressBar progressBar;

    public UpdateApkPop(@NonNull Context context, VersionInfo updateInfo) {
        super(context);
        this.context = context;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentText = findViewById(R.id.tv_update_apk_content);
        versionText = findViewById(R.id.tv_update_apk_version);
        progressText = findViewById(R.id.tv_update_apk_progress);
        progressBar = findViewById(R.id.pb_update_apk_progress);

        // updateInfo must be non-null here; the version line is a fixed label followed by the
        // version name.
        contentText.setText(updateInfo.getUpdateInfo());
        versionText.setText("最新版本号:V " + updateInfo.getVersionName());

    }

    /**
     * Takes a whole percent: 42 sets the bar to 42 and the label to "42%". Before onCreate has
     * run, progressBar and progressText are still null, so this must only be called once the popup
     * has been created.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_update_apk;
    }
}

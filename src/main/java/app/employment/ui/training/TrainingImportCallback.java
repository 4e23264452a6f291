/*
 * Handles the server reply to a training import started by TrainingImportDialog. On success it
 * posts a REFRESH_RESUME event so resume screens reload, shows a toast and closes the dialog. On
 * failure it shows the numeric code and leaves the dialog open for another try.
 */
package app.employment.ui.training;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.aldelia.eduol.data.local.EventMessage;

import app.employment.network.ApiObserver;
import app.util.EventBusUtils;

/**
 * 导入培训结果回调
 */
 public class TrainingImportCallback extends ApiObserver<String> {

    public final TrainingImportDialog dialog;
     public TrainingImportCallback(TrainingImportDialog dialog) {
         super();
         this.dialog = dialog;
     }

     @Override
    public void onSuccess(@NonNull String data) {
        // 发送一个event通知刷新简历信息
        EventBusUtils.postEvent(new EventMessage("REFRESH_RESUME"));
        Toast.makeText(dialog.context, "导入成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

     @Override
     public void onFailure(String msg, int code, boolean unauthorized) {
         // Shows the numeric code rather than msg, unlike the list-load failure in the dialog.
         Toast.makeText(dialog.context, "导入失败:" + code, Toast.LENGTH_SHORT).show();
     }
}

/*
 * Shows the user's training records as a checkable list and sends the checked ones to the server
 * as one JSON array. The constructor inflates the layout, wires the buttons and starts loading the
 * list at once. The load's subscription is kept in disposable so that dismiss can cancel it.
 * Tapping a row toggles its checked flag in trainingInfos, and the sure button later filters on
 * that flag. A successful import is handled by TrainingImportCallback, which dismisses the dialog.
 */
package app.employment.ui.training;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;
import com.ruffian.library.RTextView;

import app.employment.adapter.TrainingCheckAdapter;
import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.ResponseHelper;
import app.employment.util.AppHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TrainingImportDialog extends Dialog {

    public ImageView closeButton;
    public RecyclerView trainingList;
    public RTextView cancelButton;
    public RTextView sureButton;

    /**
     * Kept for toasts and the layout manager, and also read by TrainingImportCallback.
     */
    public Context context;
    /**
     * Null until the list load succeeds. The same list backs the adapter, so the flags set by row
     * taps are the ones the sure button reads.
     */
    public List<UserTrainingInfo> trainingInfos;

    /**
     * Holds only the list-load subscription; the import request started by the sure button is not
     * stored here, so dismiss does not cancel it.
     */
    public Disposable disposable;

    public TrainingImportDialog(Context context) {
        super(context, R.style.custom_share_dialog_theme);
        setContentView(R.layout.resume_training_dialog);
        this.context = context;
        // Views are looked up before the load starts, so the success callback finds trainingList
        // already set.
        initViews();
        loadTrainingList();
    }

    @Override
    public void dismiss() {
        // Disposing after super.dismiss stops a pending list load from filling the closed dialog's
        // views.
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.resume_training_dialog_close);
        trainingList = findViewById(R.id.resume_training_dialog_rv);
        cancelButton = findViewById(R.id.resume_training_dialog_cancel);
        sureButton = findViewById(R.id.resume_training_dialog_sure);

        closeButton.setOnClickListener(v -> dismiss());

        cancelButton.setOnClickListener(v -> dismiss());
        sureButton.setOnClickListener(v -> {
            // 列表尚未加载成功时不处理
            if (trainingInfos == null) {
                return;
            }
            // Only checked entries are sent. With none checked the tap is ignored and no request
            // is made.
            List<UserTrainingInfo> tempList = new ArrayList<>();
            for (UserTrainingInfo trainingInfo : trainingInfos) {
                if (trainingInfo.isChecked()) {
                    tempList.add(trainingInfo);
                }
            }
            if (tempList.size() == 0) {
                return;
            }
            String jsonString = new Gson().toJson(tempList);
            // The import uses AppHelper.getUserId, which gives 0 when no user is logged in, while
            // the list load uses app.util.AppHelper.getUserId.
            ApiFactory.employmentApi().importTrain(jsonString, AppHelper.getUserId())
                    .compose(ResponseHelper.defaultResultTransformer())
                    .subscribeWith(new TrainingImportCallback(this));
        });
    }

    private void loadTrainingList() {
        disposable = ApiFactory.employmentApi().getTrainingList(app.util.AppHelper.getUserId())
                .compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<List<UserTrainingInfo>>() {
                    @Override
                    public void onSuccess(@NonNull List<UserTrainingInfo> data) {
                        // Stored before the adapter is built, so the click listener and the sure
                        // button share this one list instance.
                        trainingInfos = data;
                        trainingList.setLayoutManager(new LinearLayoutManager(context));
                        TrainingCheckAdapter adapter = new TrainingCheckAdapter(trainingInfos);
                        trainingList.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            // Flips the flag in place on the shared list, then redraws the whole
                            // list.
                            trainingInfos.get(position).setChecked(!trainingInfos.get(position).isChecked());
                            adapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean unauthorized) {
                        // On failure trainingInfos stays null, so the sure button keeps doing
                        // nothing.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

/*
 * Full-screen popup for choosing a major (three-column grid) and a module (two-column grid), both
 * read from and written to UserManager. onCreate binds the views, then loads the lists. When
 * either list is missing, it asks AppHelper.refreshMajorList and runs loadClassData again. Picking
 * a major only stores it; picking a module stores it and closes the popup. Closing posts
 * UPDATE_CLASSES_TYPE and runs the optional callback, and the back button closes the same way but
 * only once a module is stored.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.MajorBean;
import com.aldelia.eduol.data.local.common.ModuleBean;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.course.ui.ActionCallback;
import app.counsel.adapter.MajorAdapter;
import app.counsel.adapter.ModuleAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ChoiceClassesPop extends FullScreenPopupView {

    public RecyclerView danRecycler;
    public RecyclerView typeRecycler;
    public CustomToolBar toolBar;
    public MajorAdapter danAdapter;
    public ModuleAdapter typeAdapter;

    public List<MajorBean> majors = new ArrayList<>();
    public List<ModuleBean> modules = new ArrayList<>();

    public Context context;
    /**
     * Index of the marked row in each grid, taken from the stored choice in loadClassData. When
     * nothing matched, the major index stays -1 and the module index stays 0.
     */
    public int selectedDanIndex = -1;
    public int selectedTypeIndex = 0;
    /**
     * Null when the one-argument constructor is used, in which case closing only posts the event.
     */
    public ActionCallback callback;

    public ChoiceClassesPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ChoiceClassesPop(@NonNull Context context, ActionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    private MajorAdapter getChoiceDanAdapter() {
        if (danAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
            danRecycler.setLayoutManager(layoutManager);
            danRecycler.setHasFixedSize(false);
            danRecycler.setNestedScrollingEnabled(false);
            danAdapter = new MajorAdapter(null);
            danAdapter.bindToRecyclerView(danRecycler);
            danAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the marked major again does nothing. When no major was marked (-1),
                // there is no row to clear.
                if (selectedDanIndex == position) return;
                if (selectedDanIndex >= 0) {
                    danAdapter.getItem(selectedDanIndex).setSelect(false);
                    danAdapter.notifyItemChanged(selectedDanIndex);
                }
                danAdapter.getItem(position).setSelect(true);
                danAdapter.notifyItemChanged(position);
                UserManager.getInstance().setMajor(danAdapter.getItem(position));
                selectedDanIndex = position;
            });
        }
        return danAdapter;
    }

    private ModuleAdapter getChoiceTypeAdapter() {
        if (typeAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
            typeRecycler.setLayoutManager(layoutManager);
            typeRecycler.setHasFixedSize(false);
            typeRecycler.setNestedScrollingEnabled(false);
            typeAdapter = new ModuleAdapter(null);
            typeAdapter.bindToRecyclerView(typeRecycler);
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The row at selectedTypeIndex is unmarked first; that is row 0 when no module
                // matched. Tapping the marked module again still stores it and closes the popup.
                typeAdapter.getItem(selectedTypeIndex).setSelect(false);
                typeAdapter.notifyItemChanged(selectedTypeIndex);
                typeAdapter.getItem(position).setSelect(true);
                typeAdapter.notifyItemChanged(position);
                UserManager.getInstance().setModule(typeAdapter.getItem(position));
                selectedTypeIndex = position;
                dispatchUpdate();
            });
        }
        return typeAdapter;
    }

    private void loadClassData() {
        majors = UserManager.getInstance().getMajorList();
        modules = UserManager.getInstance().getModuleList();
        // When either list is absent, loading stops and restarts from the top through the refresh
        // callback.
        if (majors == null || modules == null) {
            AppHelper.refreshMajorList(this::loadClassData);
            return;
        }
        for (int i = 0; i < majors.size(); i++) {
            if (majors.get(i).getId() == UserManager.getInstance().getMajor().getId()) {
                majors.get(i).setSelect(true);
                selectedDanIndex = i;
                break;
            }
        }
        if (UserManager.getInstance().getModule() != null) {
            for (int i = 0; i < modules.size(); i++) {
                // Module ids are compared with equals, while major ids above are compared with ==.
                if (modules.get(i).getId().equals(UserManager.getInstance().getModule().getId())) {
                    modules.get(i).setSelect(true);
                    selectedTypeIndex = i;
                    break;
                }
            }
        }
        getChoiceDanAdapter().setNewData(majors);
        getChoiceTypeAdapter().setNewData(modules);
        AppHelper.refreshMajorListDefault();
    }

    private void bindViews() {
        danRecycler = findViewById(R.id.rv_dan);
        typeRecycler = findViewById(R.id.rv_type);
        toolBar = findViewById(R.id.tb);
        toolBar.setOnBackClickListener(() -> {
            if (UserManager.getInstance().getModule() == null) {
                ToastUtils.showShort("请选择学段及类别");
                return;
            }
            dispatchUpdate();
        });
    }

    /**
     * The event and callback run only after the dismiss finishes, through dismissWith.
     */
    private void dispatchUpdate() {
        dismissWith(() -> {
            EventBusUtils.postEvent(new EventMessage("UPDATE_CLASSES_TYPE"));
            if (callback != null) {
                callback.onAction();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        loadClassData();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_choice_classes_pop;
    }
}

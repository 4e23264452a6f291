/*
 * Lists phone numbers in a centered popup with a close button. The constructor normalises the
 * list, and initPopupContent sets up a vertical RecyclerView whose PhoneAdapter is given the
 * numbers.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import app.employment.adapter.PhoneAdapter;
import app.employment.util.StringUtils2;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class CommonCallPhonePop extends CenterPopupView {

    @Override
    public int getImplLayoutId() {
        return R.layout.common_call_phone_popup;
    }

    public List<String> phones;

    public CommonCallPhonePop(@NonNull Context context, List<String> phones) {
        super(context);
        // A null or empty input is replaced with a new empty list, so the adapter never gets a
        // null list from this constructor.
        this.phones = StringUtils2.isListEmpty(phones) ? new ArrayList<>() : phones;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.pop_rv_phone);
        findViewById(R.id.pop_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A LinearLayoutManager stacks the entries vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PhoneAdapter adapter = new PhoneAdapter(phones);
        recyclerView.setAdapter(adapter);
    }
}

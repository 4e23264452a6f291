/*
 * Shows a list of credit detail entries passed in through the fragment arguments under the key
 * "DATA". initData loads that list and, only when it has entries, sets up the RecyclerView and
 * adapter and hands the list over. The adapter is created at most once per fragment instance and
 * reused after that.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import app.ui.adapter2.CreditDetailsAdapter;
import app.base.BaseFragment;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import java.util.ArrayList;

    public class CreditDetailsFragment extends BaseFragment {
    public CreditDetailsAdapter adapter;
    public ArrayList<CreditDetailsLocalBean> dataList;

    @BindView(R.id.rv_credit_details)
            public RecyclerView rvCreditDetails;

    /**
     * Builds the layout manager and adapter on the first call only. rvCreditDetails must already
     * be bound, or setLayoutManager fails.
     */
    private CreditDetailsAdapter ensureAdapter() {
        if (this.adapter == null) {
            // Vertical; false keeps the normal, non-reversed item order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            this.rvCreditDetails.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off so the list does not take part in a scrolling
            // parent's nested scroll.
            this.rvCreditDetails.setNestedScrollingEnabled(false);
            // The adapter starts with no data. setNewData in loadData supplies the entries.
            this.adapter = new CreditDetailsAdapter(null);
            this.adapter.bindToRecyclerView(this.rvCreditDetails);
        }
        return this.adapter;
    }

    private void loadData() {
        // getArguments() must be non-null here. A missing key yields null, and the cast to
        // ArrayList is unchecked.
        this.dataList = (ArrayList) getArguments().getSerializable("DATA");
        // For a null or empty list, no adapter or layout manager is set up and the RecyclerView
        // stays empty.
        if (this.dataList != null && !this.dataList.isEmpty()) {
            ensureAdapter().setNewData(this.dataList);
        }
    }

        @Override
    public int getLayoutId2() {
        return R.layout.fragment_credit_details;
    }

        @Override
    public void initData(Bundle bundle) {
        loadData();
    }

        @Override
    public boolean usesAnalytics() {
        return false;
    }
    }

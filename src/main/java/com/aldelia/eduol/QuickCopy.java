package com.aldelia.eduol;

import android.os.Bundle;

import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

public class QuickCopy extends BaseActivity{
@Override
public int getLayoutId() {
        return 0;
        }

@Override
public void initData(Bundle savedInstanceState) {

        }

private void loadChannelList() {
        RetrofitHelper.getCounselService()
        .getChannelList()
        .compose(g())
        .subscribeOn(b_2.b())
        .observeOn(a_2.a())
        .subscribe(channelRsBean -> {
        // A Java string switch calls hashCode() on its value, so a null getS() throws
        // NullPointerException here.
        switch (channelRsBean.getS()) {
        case "1":


        break;
default:
        }
        }, Throwable::printStackTrace);

        }
        }

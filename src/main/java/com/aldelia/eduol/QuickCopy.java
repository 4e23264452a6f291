/*
 * An activity whose private method asks the counsel service for the channel list on an IO thread,
 * ties the request to the activity lifecycle and handles the reply on the main thread.
 */
package com.aldelia.eduol;

import android.os.Bundle;

import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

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
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(channelRsBean -> {
        // The reply is branched on its status string; request errors are only printed.
        switch (channelRsBean.getS()) {
        case "1":


        break;
default:
        }
        }, Throwable::printStackTrace);

        }
        }

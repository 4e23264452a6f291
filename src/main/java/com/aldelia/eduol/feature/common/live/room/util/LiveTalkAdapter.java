/*
 * Renders chat entries in a live room. View type -1 shows a chat message as the name, a colon and
 * the content. View type 0 shows a gift notice built from the sender's name and a fixed sentence.
 */
package com.aldelia.eduol.feature.common.live.room.util;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import app.course.ui.live.talk.TalkMessage;

import java.util.List;

public class LiveTalkAdapter extends BaseMultiItemQuickAdapter<TalkMessage, BaseViewHolder> {

    public LiveTalkAdapter(Context context, List<TalkMessage> data) {
        super(data);
        // The context is stored at construction, so mContext is set before any row is bound.
        mContext = context;
        addItemType(-1, R.layout.item_live_talk_message);
        addItemType(0, R.layout.item_live_talk_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkMessage item) {
        try {
            // View types other than -1 and 0 get no binding. Exceptions are logged so that one bad
            // message does not break the list.
            switch (helper.getItemViewType()) {
                case -1: {
                    initMessage(helper, item);
                }
                break;

                case 0: {
                    initGift(helper, item);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGift(BaseViewHolder helper, TalkMessage item) {
        helper.setText(R.id.tv_content, item.getName() + "给老师送了花花");
    }

    private void initMessage(BaseViewHolder helper, TalkMessage item) {
        helper.setText(R.id.tv_name, item.getName() + ": ");
        helper.setText(R.id.tv_content, item.getContent());
    }


}

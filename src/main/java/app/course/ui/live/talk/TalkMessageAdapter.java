/*
 * Binds talk messages to rows by item type. Text messages show "name: " followed by the content,
 * and gift items show the sender with a fixed "sent the teacher flowers" line. Binding errors are
 * printed rather than thrown.
 */
package app.course.ui.live.talk;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;

import java.util.List;

public class TalkMessageAdapter extends BaseMultiItemQuickAdapter<TalkMessage, BaseViewHolder> {

    public TalkMessageAdapter(Context context, @Nullable List<TalkMessage> data) {
        super(data);
        // The given context is stored in mContext before the two row types are registered.
        this.mContext = context;
        addItemType(TalkMessage.TYPE_MESSAGE, R.layout.item_live_talk_message);
        addItemType(TalkMessage.TYPE_GIFT, R.layout.item_live_talk_gift);
    }

    @Override
    public void convert(BaseViewHolder helper, TalkMessage item) {
        try {
            int itemViewType = helper.getItemViewType();

            // Types other than the two registered ones get no binding.
            switch (itemViewType) {
                case TalkMessage.TYPE_MESSAGE:
                    convertMessage(helper, item);
                    break;
                case TalkMessage.TYPE_GIFT:
                    convertGift(helper, item);
                    break;
            }
        } catch (Exception e) {
            // A failing bind is printed, and the row keeps whatever was filled before the failure.
            e.printStackTrace();
        }
    }

    private void convertMessage(BaseViewHolder helper, TalkMessage item) {
        helper.setText(R.id.tv_name, item.getName() + ": ");
        helper.setText(R.id.tv_content, item.getContent());
    }

    private void convertGift(BaseViewHolder helper, TalkMessage item) {
        helper.setText(R.id.tv_content, item.getName() + "给老师送了花花");
    }
}

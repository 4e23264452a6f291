/*
 * Lists phone numbers as text rows; tapping a row opens the dialer with that number filled in.
 */
package app.employment.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhoneAdapter extends BaseJobAdapter<String> {

    public PhoneAdapter(@Nullable List<String> data) {
        super(R.layout.phone_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_tv_phone);
        textView.setText(item);
        // A new listener is set on every bind so a recycled row dials its current number.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer and does not place the call; an item "123"
                // becomes the URI tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}

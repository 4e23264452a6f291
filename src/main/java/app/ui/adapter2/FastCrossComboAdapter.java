package app.ui.adapter2;

import android.graphics.Color;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.ruffian.library.RTextView;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

/**
 * Package picker row. The selected flag drives both the check icon and the three colours of the
 * name chip.
 */
public class FastCrossComboAdapter extends c_2<PackageBean, e_2> {
    public FastCrossComboAdapter(@c.b.j0 List<PackageBean> data) {
        super(R.layout.item_fast_cross_combo, data);
    }

    @Override
    public void a(e_2 holder, PackageBean item) {
        try {
            ImageView ivBg = holder.c(R.id.iv_cover);
            ImageView ivCheck = holder.c(R.id.iv_check);
            AppHelper.loadImageDefault(x, "http://portal.example/" + item.getCoverUrl(), ivBg);
            // Both branches set an icon, so a recycled row never keeps the previous package's
            // check state.
            if (item.isSelected()) {
                ivCheck.setImageResource(R.mipmap.icon_fast_cross_checked);
            } else {
                ivCheck.setImageResource(R.mipmap.icon_fast_cross_un_check);
            }

            holder.a(R.id.rtv_name, item.getName());
            RTextView rtvName = holder.c(R.id.rtv_name);
            // Each branch sets all three chip colours. A new state must set all three as well, or
            // a recycled row carries over old colours.
            if (item.isSelected()) {
                rtvName.n(Color.parseColor("#955F1C"));
                rtvName.a(Color.parseColor("#FEF6EB"));
                rtvName.d(Color.parseColor("#F4D3A4"));
            } else {
                rtvName.n(Color.parseColor("#666666"));
                rtvName.a(x.getResources().getColor(R.color.white));
                rtvName.d(Color.parseColor("#DEDEDE"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

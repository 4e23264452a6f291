package app.ui.adapter2;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.AddAddressActivity;
import com.aldelia.eduol.feature.user.EnterAddressPop;

import app.util.EventBusUtils;
import app.util.UserManager;

import c.b.NonNull;
import f.h.a.b.a.BaseQuickAdapter;
import f.h.a.b.a.BaseViewHolder;
import f.v.c.b_2;
import g.a.e1.Schedulers;
import g.a.s0.d.AndroidSchedulers;

import java.util.List;

public class UserAddressAdapter extends BaseQuickAdapter<ReceiveAddressBean.DataBean, BaseViewHolder> {
    public ConfirmCallback confirmCallback;
    public List<ReceiveAddressBean.DataBean> addresses;

    public UserAddressAdapter(@NonNull List<ReceiveAddressBean.DataBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReceiveAddressBean.DataBean item) {
        // TAG comes from the base adapter.
        Log.d(TAG, "convert: " + item.getId());

        helper.setText(R.id.item_tv_consignee_name, "收货人：" + item.getName());
        helper.setText(R.id.item_tv_consignee_phone, item.getPhone());
        TextView textView = helper.c(R.id.tv_default);
        CheckBox checkBox = helper.c(R.id.cb_protect);
        // 如果是默认地址
        checkBox.setChecked(item.getIsDefault() == 1);
        // Only non-default rows set the text and color of tv_default. Default rows keep whatever
        // the view already shows.
        if (!(item.getIsDefault() == 1)) {
            textView.setText("设为默认");
            textView.setTextColor(Color.parseColor("#8A857C"));
        }

        helper.a(R.id.cb_protect);
        LinearLayout linearLayout = helper.c(R.id.ll_default);
        checkBox.setOnClickListener(v -> {
            // Read at click time, after the click has toggled the box, so 1 means the box is now
            // ticked. Nothing is sent until the popup is confirmed.
            int isDefault = checkBox.isChecked() ? 1 : 0;
            b_2.a_2 popupBuilder = new b_2.a_2(mContext);
            popupBuilder.a(new EnterAddressPop(mContext, "默认", () -> updateDefault(item, isDefault + ""))).r();
        });
        // Fields are joined with single spaces. A null part appears as "null".
        helper.setText(R.id.tv_address_detail, item.getProvinceName() + " " + item.getCityName() + " " + item.getAreaName() + " " + item.getStreetName() + " " + item.getAddress());

        //3.删除操作------------------------------------------------------------------
        helper.c(R.id.tv_delete_address).setOnClickListener(v -> {

            b_2.a_2 popupBuilder = new b_2.a_2(mContext);
            popupBuilder.a(new EnterAddressPop(mContext, "删除", () -> deleteAddress(item.getId(), helper))).r();
        });

        //4.编辑操作------------------------------------------------------------------
        helper.c(R.id.tv_edit_address).setOnClickListener(v -> {
            b_2.a_2 popupBuilder = new b_2.a_2(mContext);
            popupBuilder.a(new EnterAddressPop(mContext, "编辑", () -> {
                Intent addAddressIntent = new Intent(mContext, AddAddressActivity.class);
                addAddressIntent.putExtra("addressData", item);
                mContext.startActivity(addAddressIntent);
            })).r();
        });

    }

    //修改默认地址------------------------------------------------------------------
    private void updateDefault(ReceiveAddressBean.DataBean item, String isDefault) {
        // Only the address id, the default flag and the user id are sent. Every other field is
        // null.
        String userId = String.valueOf(UserManager.getInstance().getUserInfo().getV().getXtUserId());

        RetrofitHelper
                .getAddressService()
                .getEditReceiveAddress(
                        null,
                        null,
                        null,
                        null, null,
                        null,
                        item.getId() + "",
                        isDefault,
                        null,
                        null,
                        null,
                        null, null, null, userId
                )
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            // Status 200 triggers an address refresh event; any other status only
                            // shows the server message.
                            if (data.getStatus() != 200) {
                                ToastUtils.showShort(data.getMsg());
                            } else {
                                EventBusUtils.postEvent(new EventMessage("REFRESH_ADDRESS"));
                            }
                        },
                        Throwable::printStackTrace
                );

    }

    /**
     * The row is located by its layout position when the reply arrives, not when delete was
     * tapped. Both outcomes toast the server message; only success also posts the refresh event
     * and calls g.
     */
    private void deleteAddress(int id, BaseViewHolder holder) {
        RetrofitHelper
                .getAddressService()
                .getdelReceiveAddress(id + "", UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (data.getStatus() != 200) {
                                ToastUtils.showShort(data.getMsg());
                            } else {
                                ToastUtils.showShort(data.getMsg());
                                EventBusUtils.postEvent(new EventMessage("REFRESH_ADDRESS"));
                                g(holder.getLayoutPosition());
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * 自定义监听
     */
    public interface ConfirmCallback {
        /**
         * Called when the user confirms.
         */
        void onConfirm();
    }
}

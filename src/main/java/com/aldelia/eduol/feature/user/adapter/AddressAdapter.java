/*
 * Binds the user's saved delivery addresses and handles three row actions, each behind a
 * confirmation popup: setting the default address, deleting and editing. Setting the default and
 * deleting call the address service. On success both post a REFRESH_ADDRESS event, and a delete
 * also removes the row right away. Editing opens AddAddressActivity with the row's data.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.AddAddressActivity;
import com.aldelia.eduol.feature.user.EnterAddressPop;
import com.aldelia.eduol.utils.ACacheUtils;
import app.util.EventBusUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<ReceiveAddressBean.DataBean, BaseViewHolder> {
    private OnRefreshSelectListener refreshSelectListener;
    private List<ReceiveAddressBean.DataBean> data;
    
    public AddressAdapter(List<ReceiveAddressBean.DataBean> data) {
        // Every row uses item_address_list, and the given list is handed to the base adapter.
        super(R.layout.item_address_list, data);
    }
    
    @Override protected void convert(BaseViewHolder helper, ReceiveAddressBean.DataBean item) {
        Log.d(TAG, "convert: " + item.getId());
        helper.setText(R.id.item_tv_consignee_name, "收货人：" + item.getName());
        helper.setText(R.id.item_tv_consignee_phone, item.getPhone());
        TextView tvDefault = helper.getView(R.id.tv_default);
        CheckBox cbProtect = helper.getView(R.id.cb_protect);
        // An isDefault of 1 marks the default address; any other value shows the row as not
        // default.
        boolean isChecked = item.getIsDefault() == 1;
        cbProtect.setChecked(isChecked);
        if(!isChecked){
            tvDefault.setText("设为默认");
            tvDefault.setTextColor(Color.parseColor("#8A857C"));
        } else {
            tvDefault.setText("默认地址");
            tvDefault.setTextColor(mContext.getResources().getColor(R.color.themeColor));
        }
        helper.addOnClickListener(R.id.cb_protect);
        LinearLayout llDefault = helper.getView(R.id.ll_default);
        cbProtect.setOnClickListener(v -> {
            // By the time this runs the CheckBox has already toggled itself, so state is the
            // requested value: tapping an unchecked row gives 1 and asks to make it the default.
            int state = cbProtect.isChecked() ? 1 : 0;
            // The shown state goes back until the server accepts; the REFRESH_ADDRESS reload shows it.
            cbProtect.setChecked(state != 1);
            new XPopup.Builder(mContext)
                    .asCustom(new EnterAddressPop(mContext, "默认", () -> {
                        //编辑默认地址
                        editReceiveAddress(item, state + "");
                    })).show();
        });
        helper.setText(R.id.tv_address_detail,
                item.getProvinceName() + " " + item.getCityName() + " " + item.getAreaName() + " " + item.getStreetName() + " " + item.getAddress());
        // Deletion runs only from the popup's callback and passes the row's id rather than its
        // position.
        helper.getView(R.id.tv_delete_address)
                .setOnClickListener(v -> new XPopup.Builder(mContext)
                        .asCustom(new EnterAddressPop(mContext, "删除", () -> {
                            //删除地址
                            deleteAddress(item.getId(), helper);
                        })).show());
        helper.getView(R.id.tv_edit_address).setOnClickListener(v -> new XPopup.Builder(mContext)
                .asCustom(new EnterAddressPop(mContext, "编辑", () -> {
                    //编辑地址
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    // The row bean travels in the intent as addressData, so it must stay
                    // Serializable or Parcelable.
                    intent.putExtra("addressData",item);
                    mContext.startActivity(intent);
                }))
                .show());
    }
    
    /**
     * 编辑默认收货地址
     */
    private void editReceiveAddress(ReceiveAddressBean.DataBean item, String state) {
        // The user id comes from the cached user info object and is sent as text.
        String userId = ACacheUtils.getInstance().getUserInfo().getV().getXtUserId() + "";
        // Only the address id, the new default state and the user id are filled in; every other
        // argument is passed as null.
        RetrofitHelper.getAddressService()
                .getEditReceiveAddress(null, null, null, null, null, null,
                        item.getId() + "", state, null, null, null, null, null, null, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                     // A status other than 200 shows the server's message and leaves the list as
                     // it is; a 200 posts REFRESH_ADDRESS for listeners to reload.
                     if (data.getStatus() != 200) {
                         ToastUtils.showShort(data.getMsg());
                     } else {
                         EventBusUtils.postEvent(new EventMessage<String>("REFRESH_ADDRESS"));
                     }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed request only shows a toast, so the checkbox keeps the state it was
                    // reset to.
                    ToastUtils.showShort("保存失败");
                });
    }
    
    /**
     * 删除地址
     */
    private void deleteAddress(int id, BaseViewHolder helper) {
        RetrofitHelper.getAddressService().getdelReceiveAddress(id + "", ACacheUtils.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The server's message is shown whether or not the status is 200.
                    if (response.getStatus() != 200) {
                        ToastUtils.showShort(response.getMsg());
                    } else {
                        ToastUtils.showShort(response.getMsg());
                        EventBusUtils.postEvent(new EventMessage<String>("REFRESH_ADDRESS"));
                        // The row is found by id when the response arrives, so it accounts
                        // for rows removed since the click.
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).getId() == id) {
                                // remove(i) updates the adapter's data and notifies the
                                // RecyclerView of that single removal.
                                remove(i);
                                break;
                            }
                        }
                    }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtils.showShort("删除失败,请重试...");
                    });
    }

    public interface OnRefreshSelectListener{
        void setRefreshSelect();
    }
}

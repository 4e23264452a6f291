/*
 * Binds each receive-address entry to a row showing consignee, phone, full address and a default
 * marker, and puts every row action behind an EnterAddressPop confirmation. Setting the default
 * and deleting go through RetrofitHelper's address service on an io thread, with replies handled
 * on the main thread. On status 200 both post a REFRESH_ADDRESS event through EventBusUtils, and
 * delete also removes the row itself. Editing sends no request here: it opens AddAddressActivity
 * with the row's data.
 */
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

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class UserAddressAdapter extends BaseQuickAdapter<ReceiveAddressBean.DataBean, BaseViewHolder> {
    public ConfirmCallback confirmCallback;
    public List<ReceiveAddressBean.DataBean> addresses;

    public UserAddressAdapter(@NonNull List<ReceiveAddressBean.DataBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReceiveAddressBean.DataBean item) {
        Log.d(TAG, "convert: " + item.getId());

        helper.setText(R.id.item_tv_consignee_name, "收货人：" + item.getName());
        helper.setText(R.id.item_tv_consignee_phone, item.getPhone());
        TextView textView = helper.getView(R.id.tv_default);
        CheckBox checkBox = helper.getView(R.id.cb_protect);
        // 如果是默认地址
        checkBox.setChecked(item.getIsDefault() == 1);
        // Only an isDefault of 1 counts as the default address; any other value shows the gray
        // "设为默认" label, and 1 shows "默认地址" in the theme color.
        if (!(item.getIsDefault() == 1)) {
            textView.setText("设为默认");
            textView.setTextColor(Color.parseColor("#8A857C"));
        } else {
            textView.setText("默认地址");
            textView.setTextColor(mContext.getResources().getColor(R.color.themeColor));
        }

        helper.addOnClickListener(R.id.cb_protect);
        LinearLayout linearLayout = helper.getView(R.id.ll_default);
        // By the time this listener runs the CheckBox has already toggled itself, so isDefault
        // holds the requested new state: tapping an unchecked box gives 1. The box is flipped
        // straight back, so it keeps showing the old state, and only the callback handed to
        // EnterAddressPop sends the change.
        checkBox.setOnClickListener(v -> {
            int isDefault = checkBox.isChecked() ? 1 : 0;
            checkBox.setChecked(!checkBox.isChecked());
            XPopup.Builder popupBuilder = new XPopup.Builder(mContext);
            popupBuilder.asCustom(new EnterAddressPop(mContext, "默认", () -> updateDefault(item, isDefault + ""))).show();
        });
        // Province, city, area, street and detail address are joined in that order with single
        // spaces.
        helper.setText(R.id.tv_address_detail, item.getProvinceName() + " " + item.getCityName() + " " + item.getAreaName() + " " + item.getStreetName() + " " + item.getAddress());

        //3.删除操作------------------------------------------------------------------
        helper.getView(R.id.tv_delete_address).setOnClickListener(v -> {

            XPopup.Builder popupBuilder = new XPopup.Builder(mContext);
            // Only the id is captured for the request, so deleteAddress finds the row by id rather
            // than by this holder's position.
            popupBuilder.asCustom(new EnterAddressPop(mContext, "删除", () -> deleteAddress(item.getId(), helper))).show();
        });

        //4.编辑操作------------------------------------------------------------------
        helper.getView(R.id.tv_edit_address).setOnClickListener(v -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(mContext);
            popupBuilder.asCustom(new EnterAddressPop(mContext, "编辑", () -> {
                Intent addAddressIntent = new Intent(mContext, AddAddressActivity.class);
                // The whole bound entry travels under the key addressData, so the opened screen
                // receives this row's existing values.
                addAddressIntent.putExtra("addressData", item);
                mContext.startActivity(addAddressIntent);
            })).show();
        });

    }

    //修改默认地址------------------------------------------------------------------
    private void updateDefault(ReceiveAddressBean.DataBean item, String isDefault) {
        // Only the address id, the new default flag ("1" or "0") and the user id from the stored
        // user info are sent; every other argument of getEditReceiveAddress is null.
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            // A non-200 status shows the server message and changes nothing
                            // locally; 200 only posts REFRESH_ADDRESS and leaves the list as it is
                            // in this adapter. Network errors are only printed.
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
     * The row is located by its address id when the reply arrives, not when delete was
     * tapped. Both outcomes toast the server message; only success also posts the refresh event
     * and removes the row.
     */
    private void deleteAddress(int id, BaseViewHolder holder) {
        RetrofitHelper
                .getAddressService()
                .getdelReceiveAddress(id + "", UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            if (data.getStatus() != 200) {
                                ToastUtils.showShort(data.getMsg());
                            } else {
                                ToastUtils.showShort(data.getMsg());
                                EventBusUtils.postEvent(new EventMessage("REFRESH_ADDRESS"));
                                // Stops at the first row with a matching id; if the list no longer
                                // holds that id, nothing is removed.
                                for (int i = 0; i < getData().size(); i++) {
                                    if (getData().get(i).getId() == id) {
                                        remove(i);
                                        break;
                                    }
                                }
                            }
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * 自定义监听
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}

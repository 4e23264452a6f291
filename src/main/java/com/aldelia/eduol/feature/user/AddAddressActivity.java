/*
 * Collects a delivery address and sends it to the address service as either an add or an edit.
 * initData picks the mode from the intent extra and, when editing, copies the stored fields into
 * the form. The region is not typed: CitySelectPop works on addressData, and the cityName event
 * makes showArea redraw the label from its names. saveAddress checks the form in order and stops
 * at the first problem with a toast. It then sends the edit or add request with the same fields,
 * and on status 200 it posts REFRESH_ADDRESS and finishes.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.AddAddressData;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import app.util.EventBusUtils;
import app.util.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 新增/编辑收货地址. With the extra "addressData" the address is edited, otherwise a new one is
 * added. The region comes from CitySelectPop, which reports the picked levels as a "cityName"
 * event. A saved address posts REFRESH_ADDRESS and closes the screen.
 */
public class AddAddressActivity extends BaseActivity {
    public EditText nameEdit;
    public EditText phoneEdit;
    public TextView areaText;
    public EditText addressEdit;
    public CheckBox defaultCheck;
    /**
     * The address being edited, or a new one; the region picker fills its codes and names.
     */
    public ReceiveAddressBean.DataBean addressData;
    /**
     * True when an existing address was passed in; it selects the edit request and decides whether
     * an id is sent.
     */
    public boolean editing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so this screen takes part in event delivery; showArea relies on the
        // cityName message reaching onEventBus.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        areaText = findViewById(R.id.tv_area);
        addressEdit = findViewById(R.id.et_address);
        defaultCheck = findViewById(R.id.cb_protect);

        addressData = (ReceiveAddressBean.DataBean) getIntent().getSerializableExtra("addressData");
        editing = addressData != null;
        if (editing) {
            nameEdit.setText(addressData.getName());
            phoneEdit.setText(addressData.getPhone());
            addressEdit.setText(addressData.getAddress());
            // Only a value of 1 checks the box; any other value leaves it unchecked.
            defaultCheck.setChecked(addressData.getIsDefault() == 1);
            showArea();
        } else {
            // A new empty bean, so the picker and saveAddress always have an object to work on.
            addressData = new ReceiveAddressBean.DataBean();
        }
        areaText.setOnClickListener(v -> showAreaPop());
        findViewById(R.id.rtv_save).setOnClickListener(v -> saveAddress());
    }

    private void showAreaPop() {
        hideSoftInput();
        // The result callback does nothing; the chosen region comes back through addressData and
        // the cityName event instead.
        CitySelectPop pop = new CitySelectPop(getSupportFragmentManager(), this, result -> {
        });
        // Hands over the same bean that saveAddress later reads the codes and names from.
        pop.setAdddressCode(addressData);
        new XPopup.Builder(this).asCustom(pop).show();
    }

    @Override
    public void onEventBus(EventMessage message) {
        if ("cityName".equals(message.getAction())) {
            showArea();
        }
    }

    private void showArea() {
        // Joins the non-empty levels with single spaces: province P, city C, an empty area and
        // street S give "P C S".
        StringBuilder area = new StringBuilder();
        for (String name : new String[]{addressData.getProvinceName(), addressData.getCityName(),
                addressData.getAreaName(), addressData.getStreetName()}) {
            if (!TextUtils.isEmpty(name)) area.append(name).append(" ");
        }
        // trim removes the space left after the last name.
        areaText.setText(area.toString().trim());
    }

    private void saveAddress() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        // The province code is the only region check; the city, area and street levels are not
        // checked.
        if (TextUtils.isEmpty(addressData.getProvinceCode())) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        String isDefault = defaultCheck.isChecked() ? "1" : "0";
        // Reads the logged-in user's id, so this screen needs a user to be present.
        String userId = String.valueOf(UserManager.getInstance().getUserInfo().getV().getXtUserId());
        // An add request sends a null id; only an edit names the record it changes.
        String id = editing ? String.valueOf(addressData.getId()) : null;
        // Both calls take the same arguments in the same order and differ only in the endpoint;
        // the sixth argument is null in both.
        Observable<AddAddressData> request = editing
                ? RetrofitHelper.getAddressService().getEditReceiveAddress(address,
                addressData.getAreaCode(), addressData.getAreaName(), addressData.getCityCode(), addressData.getCityName(),
                null, id, isDefault, name, phone, addressData.getProvinceCode(), addressData.getProvinceName(),
                addressData.getStreetCode(), addressData.getStreetName(), userId)
                : RetrofitHelper.getAddressService().getAddAddressList(address,
                addressData.getAreaCode(), addressData.getAreaName(), addressData.getCityCode(), addressData.getCityName(),
                null, id, isDefault, name, phone, addressData.getProvinceCode(), addressData.getProvinceName(),
                addressData.getStreetCode(), addressData.getStreetName(), userId);
        showLoading();
        // The request runs on the io scheduler, its results arrive on the main thread, and
        // bindToLifecycle ties the subscription to this screen's lifecycle.
        request.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    hideLoading();
                    // Any other status keeps the screen open and shows the server's message.
                    if (data.getStatus() == 200) {
                        EventBusUtils.postEvent(new EventMessage("REFRESH_ADDRESS"));
                        finish();
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }, throwable -> {
                    // A failed request also hides the loading dialog before the generic toast, so
                    // the form can be sent again.
                    hideLoading();
                    showToast("保存失败");
                    throwable.printStackTrace();
                });
    }
}

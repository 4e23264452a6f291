/*
 * Runs the address book against the app's backend after a sign-in. One test adds an address
 * through the area picker, edits its street line and deletes it, checking each step both on screen
 * and through the address service. The other deletes the default address and then makes the
 * remaining one the default. The list view is taken from the manager screen once, and each child
 * screen is built from the next started intent, so the tap that opens a screen must come before
 * the nextStarted call that reads it.
 */
package com.aldelia.eduol.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {

    @Test
    public void addressIsAddedEditedAndDeleted() throws Exception {
        AppTestSupport.signIn();
        // the order screen opens the address book to pick from (DATA true)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class).putExtra("DATA", true);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, open).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_address_management);
        // A row for 林同学 being laid out shows the first load has answered, so a later row count or
        // lookup is not racing it.
        AppTestSupport.waitForLayout(() -> AppTestSupport.rowWith(list, "收货人：林同学") != null, 10000);

        AppTestSupport.tap(manager, "新增收货地址");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("王老师");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路 8 号");
        add.findViewById(R.id.tv_area).performClick();
        // The picker's levels are chosen in order: province, city, district, then street. Each
        // name is waited for before it is tapped, because the next level's list is only shown
        // after the previous tap.
        for (String region : new String[]{"广东省", "广州市", "天河区", "石牌街道"}) {
            AppTestSupport.waitForLayout(() -> AppTestSupport.find(add.getWindow().getDecorView(), region) != null, 10000);
            AppTestSupport.tap(add, region);
            // the picker slides to the next level; Robolectric draws no frames, so the slide is ended as a frame would
            AppTestSupport.settle(300);
            android.view.View pager = add.getWindow().getDecorView().findViewById(R.id.vp_address);
            // The null check lets the loop go on when no view with the pager's id is in the
            // window.
            if (pager != null) {
                pager.computeScroll();
            }
        }
        assertEquals("广东省 广州市 天河区 石牌街道", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        AppTestSupport.tap(add, "保存");
        // The add screen finishing is the sign the save was accepted. Only then is the manager's
        // list polled for the new row.
        AppTestSupport.waitForLayout(add::isFinishing, 10000);
        AppTestSupport.waitForLayout(() -> AppTestSupport.rowWith(list, "收货人：王老师") != null, 10000);
        ReceiveAddressBean.DataBean added = stored("王老师");
        // The street code checks that the picker's last choice was stored with the address, not
        // just shown as text.
        assertEquals("440106002", added.getStreetCode());

        // edit it
        AppTestSupport.rowWith(list, "收货人：王老师").findViewById(R.id.tv_edit_address).performClick();
        // The edit click first raises a confirmation. Tapping 确定 is what starts the edit screen
        // that nextStarted reads next.
        AppTestSupport.tap(manager, "确定");
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        // The edit screen must come prefilled with the phone typed at creation. Only the street
        // line is changed.
        assertEquals("13900000001", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("天河路 9 号");
        AppTestSupport.tap(edit, "保存");
        AppTestSupport.waitForLayout(edit::isFinishing, 10000);
        assertEquals("天河路 9 号", stored("王老师").getAddress());

        // delete it
        AppTestSupport.rowWith(list, "收货人：王老师").findViewById(R.id.tv_delete_address).performClick();
        // Deleting also asks for confirmation. The wait then polls until no row carries the name,
        // and the service is checked after that.
        AppTestSupport.tap(manager, "确定");
        AppTestSupport.waitForLayout(() -> AppTestSupport.rowWith(list, "收货人：王老师") == null, 10000);
        assertNull(stored("王老师"));
    }

    @Test
    public void addressMadeDefaultIsLabelledDefault() throws Exception {
        AppTestSupport.signIn();
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_address_management);
        // Exactly two rows must be laid out before anything is done, so getChildAt(0) and the
        // delete act on a known list.
        AppTestSupport.waitForLayout(() -> list.getChildCount() == 2, 10000);
        // the default address is deleted, so the row left shows the other one, not default
        list.getChildAt(0).findViewById(R.id.tv_delete_address).performClick();
        AppTestSupport.tap(manager, "确定");
        AppTestSupport.waitForLayout(() -> list.getChildCount() == 1, 10000);
        assertEquals("设为默认", ((TextView) list.getChildAt(0).findViewById(R.id.tv_default)).getText().toString());

        // then that one is made the default, and the same row shows it
        list.getChildAt(0).findViewById(R.id.cb_protect).performClick();
        AppTestSupport.tap(manager, "确定");
        AppTestSupport.waitForLayout(() -> ((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.cb_protect)).isChecked(), 10000);
        assertEquals("默认地址", ((TextView) list.getChildAt(0).findViewById(R.id.tv_default)).getText().toString());
    }

    /** The stand-in's address of that name, read through the app's address service. */
    static ReceiveAddressBean.DataBean stored(String name) throws Exception {
        // A one-element array lets the anonymous callback hand its body back to the enclosing
        // method, whose locals must be effectively final.
        ReceiveAddressBean[] answer = new ReceiveAddressBean[1];
        // onFailure does nothing. A failed call, or one with an empty body, leaves answer[0] null,
        // so the wait below never sees its condition met.
        app.util.AppHelper.getReceiveAddress("0", new retrofit2.Callback<ReceiveAddressBean>() {
            @Override
            public void onResponse(retrofit2.Call<ReceiveAddressBean> call, Response<ReceiveAddressBean> response) {
                answer[0] = response.body();
            }

            @Override
            public void onFailure(retrofit2.Call<ReceiveAddressBean> call, Throwable t) {
            }
        });
        AppTestSupport.waitForLayout(() -> answer[0] != null, 10000);
        // Returns the first address whose name equals the argument exactly. Later addresses with
        // the same name are not reached.
        for (ReceiveAddressBean.DataBean address : answer[0].getData()) {
            if (name.equals(address.getName())) {
                return address;
            }
        }
        // Null tells the caller that no address of that name is left, which the delete step
        // asserts.
        return null;
    }
}

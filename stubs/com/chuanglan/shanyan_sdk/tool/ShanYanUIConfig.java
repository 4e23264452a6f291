// Stand-in for Shanyan one-key login's ShanYanUIConfig (com.chuanglan.shanyan_sdk.tool), which no
// registry serves: the look of the carrier sign-in page. The stand-in never opens that page, so the
// builder takes the settings and custom views this app gives and keeps none of them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    /**
     * Every setter of this stub's builder ignores its argument, and build gives a config with none
     * of the settings, unlike the SDK's builder, whose settings shape the carrier sign-in page.
     */
    public static class Builder {
        public Builder setNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetX(int x) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setNumFieldWidth(int width) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetX(int x) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean left) { return this; }
        public Builder setCheckBoxHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setShanYanSloganHidden(boolean hidden) { return this; }

        /**
         * The view and its click handler are dropped here, so the handler is never called, while
         * the SDK places the view on the sign-in page and calls the handler on a click.
         */
        public Builder addCustomView(View view, boolean finish, boolean navBar, ShanYanCustomInterface listener) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}

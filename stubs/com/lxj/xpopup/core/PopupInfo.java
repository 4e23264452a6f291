// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options that an XPopup.Builder hands to the popup it shows. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public SimpleCallback xPopupCallback;
}

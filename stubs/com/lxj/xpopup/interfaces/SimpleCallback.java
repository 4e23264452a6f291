// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers.
package com.lxj.xpopup.interfaces;

/** Popup life-cycle callback set through XPopup.Builder.setPopupCallback. */
public class SimpleCallback {
    /** Called once the popup has been removed from the screen. */
    public void onDismiss() {
    }
}

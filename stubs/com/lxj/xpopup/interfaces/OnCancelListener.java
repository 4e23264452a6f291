// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers.
package com.lxj.xpopup.interfaces;

/** The cancel button of an XPopup.Builder.asConfirm popup. */
public interface OnCancelListener {
    void onCancel();
}

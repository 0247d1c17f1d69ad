// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app uses.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** Hands the builder's options to the popup, which show() then puts on the screen. */
        public BottomPopupView asCustom(BottomPopupView popup) {
            popup.popupInfo = popupInfo;
            return popup;
        }
    }
}

// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app uses.
package com.lxj.xpopup.core;

/** A popup's options; by default it can be dragged, backed and touched away. */
public class PopupInfo {
    public boolean enableDrag = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}

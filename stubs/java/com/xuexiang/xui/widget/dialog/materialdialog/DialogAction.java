// Stand-in for com.xuexiang.xui.widget.dialog.materialdialog.DialogAction (XUI), written from this
// app's callers: which dialog button was pressed.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}

// Stand-in for com.othershe.groupindexlib.listener.OnSideBarTouchListener (GroupIndexLib), written
// from this app's callers: told the letter under the finger on a SideBar with the first list
// position of that letter (-1 when no item has it), and when the finger lifts.
package com.othershe.groupindexlib.listener;

public interface OnSideBarTouchListener {
    void onTouch(String tag, int position);

    void onTouchEnd();
}

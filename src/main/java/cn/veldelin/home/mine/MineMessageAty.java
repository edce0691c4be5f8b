/*
 * Hosts MessageFgt in fl_content with the navigation bar hidden and passes along the caller's
 * "isNewMessage" flag, which is false if absent. The fragment's back action is routed to
 * onBackClick, which finishes the activity.
 */
package cn.veldelin.home.mine;

import android.os.Bundle;
import android.view.View;

import cn.veldelin.home.R;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.index.MessageFgt;

public class MineMessageAty extends BaseAty implements MessageFgt.OnBackClickListener {

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_mine_message;
    }

    @Override
    protected int setFragmentContainerViewById() {
        return R.id.fl_content;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        getNavigationBar().setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewMessage",getIntent().getBooleanExtra("isNewMessage",false));
        // The current fragment is cast to MessageFgt straight after this call, so it must be the
        // one just added.
        addFragment(MessageFgt.class,bundle);
        ((MessageFgt)getCurrentFragment()).setOnBackClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}

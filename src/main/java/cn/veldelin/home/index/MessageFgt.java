/*
 * onPrepare puts the chat, system and activity fragments into a ViewPager and keeps it in step
 * with a RadioGroup in both directions. The clear button calls IndexApi.clearMessage, and
 * onHttpSucceed acts on its answer. Whether the back arrow shows depends on a listener being set
 * before onPrepare runs.
 */
package cn.veldelin.home.index;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.FragmentAdapter;
import cn.veldelin.home.api.IndexApi;
import cn.veldelin.home.app.BaseFgt;
import cn.veldelin.home.app.Constants;
import cn.veldelin.home.body.Body;

import com.android.json.JsonParser;
import com.android.net.HttpResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: chats, system messages and activity messages in three pages. A new message
 * ("isNewMessage") opens on the chats; clearing empties the chats and has the system messages
 * reload through the CLEAR_SUCCESS event.
 */
public class MessageFgt extends BaseFgt {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rg_message)
    RadioGroup rgMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    /**
     * Kept so onHttpSucceed can clear it; the other two pages are not held.
     */
    private ChatFgt chatFgt;
    private IndexApi indexApi;
    /**
     * Must be set before onPrepare, which reads it once to show or hide the back arrow.
     */
    private OnBackClickListener onBackClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    protected int setContentLayoutById() {
        return R.layout.fgt_message;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        indexApi = new IndexApi();
        // Only a host that handles back (MineMessageAty) shows the back arrow.
        ivBack.setVisibility(onBackClickListener == null ? View.GONE : View.VISIBLE);
        chatFgt = ChatFgt.newInstance(0);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(chatFgt);
        fragmentList.add(SysMessageFgt.newInstance(1));
        fragmentList.add(ActiveMessageFgt.newInstance(2));
        // A limit of 2 keeps all three pages alive, so switching pages does not recreate the chat
        // page that chatFgt points to.
        vpMessage.setOffscreenPageLimit(2);
        vpMessage.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        // Any id other than the chat and system buttons falls through to page 2.
        rgMessage.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_chat) {
                vpMessage.setCurrentItem(0);
            } else if (checkedId == R.id.rb_system) {
                vpMessage.setCurrentItem(1);
            } else {
                vpMessage.setCurrentItem(2);
            }
        });
        // A swipe checks the button at the same child index, which relies on the RadioGroup's
        // children being the three buttons in page order. That check fires the listener above,
        // which sets the same page again.
        vpMessage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((android.widget.RadioButton) rgMessage.getChildAt(position)).setChecked(true);
            }
        });
        // Missing arguments or a missing key count as false, so the system page is the default.
        // Checking through rgMessage moves the pager by way of the listener.
        boolean isNewMessage = getArguments() != null && getArguments().getBoolean("isNewMessage", false);
        rgMessage.check(isNewMessage ? R.id.rb_chat : R.id.rb_system);
    }

    @OnClick({R.id.iv_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
                break;
            case R.id.tv_clear:
                // The answer arrives in onHttpSucceed, since this fragment is passed as the
                // callback.
                indexApi.clearMessage(this);
                break;
        }
    }

    @Override
    public void onHttpSucceed(HttpResponse response) {
        super.onHttpSucceed(response);
        Body body = JsonParser.parseJSONObject(Body.class, response.body());
        // Only code "0" empties the chat page and posts CLEAR_SUCCESS; the server's message is
        // shown either way.
        if (body.getCode().equals("0")) {
            chatFgt.clear();
            EventBus.getDefault().post(Constants.CLEAR_SUCCESS);
        }
        showToast(body.getMsg());
    }
}

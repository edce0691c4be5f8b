/*
 * Shows a vertical list of videos, one item per page, taken from the launching intent, and plays
 * the item that is fully on screen. onPrepare builds the list, makes it snap page by page, jumps
 * to the requested position and registers the scroll listener. onScrolled records the first and
 * last visible positions in fields, and autoPlayVideo reads them when scrolling stops or a drag
 * begins. Players are released during a fling, on pause, and for scanned items that are not fully
 * visible. The delayed message that hides the hint is cancelled in onDestroy.
 */
package cn.veldelin.home.index;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.veldelin.home.R;
import cn.veldelin.home.adapter.AdapterVideoList;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.TrendsInfoBody;
import cn.veldelin.home.widget.JzVideoView;

import com.android.utils.StatusBar;

import java.util.List;

public class VideoListAty extends BaseAty {
    /**
     * Start index read from the intent extra "position", defaulting to 0. It is used only for the
     * first scroll.
     */
    private int position;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private AdapterVideoList adapterVideoList;
    private List<TrendsInfoBody.DataBean> dataBeanList;
    private SnapHelper snapHelper;
    /**
     * Written by onScrolled and read by autoPlayVideo. Both stay 0 until the first onScrolled
     * call, which lets the first-item branch in autoPlayVideo fire on a list that has just opened.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Holds the one-shot handler that hides tv_hint. It is kept as a field so onDestroy can cancel
     * its pending message.
     */
    private Handler handler;

    @Override
    protected int setContentLayoutById() {
        return R.layout.aty_videolist;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        position = getIntent().getIntExtra("position", 0);
        StatusBar.hide(this);
        getNavigationBar().setVisibility(View.GONE);
        ivBack.setOnClickListener(view ->finish());
        adapterVideoList = new AdapterVideoList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper settles each drag or fling on a single item, so the list pages like a
        // viewer.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvList);
        rvList.setAdapter(adapterVideoList);
        // Unchecked cast of whatever list was put under "data". If the extra is absent,
        // getSerializableExtra returns null.
        dataBeanList = (List<TrendsInfoBody.DataBean>) getIntent().getSerializableExtra("data");
        adapterVideoList.setNewData(dataBeanList);
        // Runs after setNewData, so the item at the requested position exists when the jump
        // happens.
        rvList.scrollToPosition(position);
        addListener();

        // 两秒后隐藏提示
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tv_hint.setVisibility(View.GONE);
            }
        };
        // Any message reaching handleMessage hides the hint, and the 0 here only triggers it.
        handler.sendEmptyMessageDelayed(0, 2000);


    }

    private void addListener() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.
             * @param newState     The updated scroll state.
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle and dragging both try to start playback. Settling, the fling after release,
                // stops every player so nothing plays while pages slide past.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:  // 停止滑动
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:  // 正在拖动
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:  // 惯性滑动
                        JzVideoView.releaseAllVideos();
                        break;
                }

            }

            /**
             * Callback method to be invoked when the RecyclerView has been scrolled. This will be
             * called after the scroll has completed.
             * <p>
             * This callback will also be called if visible item range changes after a layout
             * calculation. In that case, dx and dy will be 0.
             *
             * @param recyclerView The RecyclerView which scrolled.
             * @param dx           The amount of horizontal scroll.
             * @param dy           The amount of vertical scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Assumes the LinearLayoutManager installed in onPrepare.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * Starts at most one player per call and releases all players for scanned items that fail the
     * visibility check.
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Covers a list that has not scrolled yet. Both recorded positions are 0 and a first child
        // exists, so that child's player is started when its state is 0 or 5. Execution then
        // continues into the loop below.
        if (firstVisibleItem == 0 && lastVisibleItem == 0 && recyclerView.getChildAt(0) != null) {
            JzVideoView myVideoPlayer = null;
            if (recyclerView != null && recyclerView.getChildAt(0) != null) {
                myVideoPlayer = recyclerView.getChildAt(0).findViewById(R.id.mp_video);
            }
            if (myVideoPlayer != null && (myVideoPlayer.state == 0 || myVideoPlayer.state == 5)) {
                myVideoPlayer.startVideo();
            }
        }

        // 播放第一个完整可见的视频，其余释放
        int i = 0;
        // Walks children by index from 0 while i is no more than lastVisibleItem and a child
        // exists at i. For example, with lastVisibleItem 3 it checks children 0 to 3, and stops
        // early if getChildAt returns null.
        while (i<= lastVisibleItem && recyclerView != null && recyclerView.getChildAt(i) != null) {
            JzVideoView myVideoPlayer  = recyclerView.getChildAt(i).findViewById(R.id.mp_video);
            if (myVideoPlayer != null) {
                Rect rect = new Rect();
                myVideoPlayer.getLocalVisibleRect(rect);
                int videoHeight = myVideoPlayer.getHeight();
                // A player counts as fully visible when its visible rect starts within 100 px of
                // its top and reaches its full height. With a height of 800, a rect of 0..800
                // qualifies and 150..800 does not.
                if (rect.top <= 100 && rect.bottom >= videoHeight) {
                    // Only states 0 and 5 are started, after which the method returns. A fully
                    // visible player in any other state ends the scan through the break and is
                    // left as it is.
                    if (myVideoPlayer.state == 0 || myVideoPlayer.state == 5) {
                        myVideoPlayer.startVideo();
                        return;
                    }
                    break;
                } else {
                    // Releasing here means that, by the time a fully visible player is reached, no
                    // player from an earlier child is still running.
                    JzVideoView.releaseAllVideos();
                }
            }else {
                JzVideoView.releaseAllVideos();
            }
            i++;
        }



    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        JzVideoView.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending message, so handleMessage cannot touch tv_hint
            // after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}

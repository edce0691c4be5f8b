/*
 * Shows a number as a row of five bitmap scroll pickers with one digit each, and animates them to
 * their digits. initView builds the pickers, which share one list of ten digit bitmaps, and stores
 * them under keys 0 to 4 from left to right. setNumber stores the number, makes only the rightmost
 * pickers needed for its digits visible, and attaches this view as their selection listener.
 * startNumber then scrolls each of those pickers to its digit, and onSelected counts the pickers
 * that report back and calls the listener once every digit has done so.
 */
package cn.veldelin.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.veldelin.home.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NumberPickerView extends LinearLayout implements ScrollPickerView.OnSelectedListener {
    /**
     * Keys 0 to 4 map to pickers in the order they were added, leftmost first; LinkedHashMap
     * iterates in that order.
     */
    private Map<Integer, BitmapScrollPicker> bitmapScrollPickerMap;
    private OnScrollListener onScrollListener;

    /**
     * True from an accepted startNumber until the last digit reports; any other start during that
     * time is ignored.
     */
    private boolean playing;
    /**
     * Number of pickers that have reported during the current run, compared against numberLenght.
     */
    private int scrollIndex;
    private int number;
    private int numberLenght;
    private int itemWidth;
    private int itemHeight;
    private MediaPlayer dingMedia;

    public NumberPickerView(Context context) {
        super(context);
        initView(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Pixel sizes used when no attributes are given or when they omit either value.
        itemWidth = 170;
        itemHeight = 195;
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.number_scroll_view);
            // index 1: item width, index 0: item height
            itemWidth = typedArray.getDimensionPixelSize(1, itemWidth);
            itemHeight = typedArray.getDimensionPixelSize(0, itemHeight);
            typedArray.recycle();
        }

        setClickable(false);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.TRANSPARENT);

        playing = false;

        // A bitmap's position in this list is the digit it shows, so selecting position n shows n.
        CopyOnWriteArrayList<Bitmap> data = new CopyOnWriteArrayList<>();
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_0));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_1));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_2));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_3));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_4));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_5));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_6));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_7));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_8));
        data.add(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.num_9));

        if (null != bitmapScrollPickerMap) {
            bitmapScrollPickerMap.clear();
        }
        bitmapScrollPickerMap = new LinkedHashMap<>();
        //调整宽高
        LayoutParams layoutParams = new LayoutParams(itemWidth, itemHeight);
        layoutParams.rightMargin = 2;
        layoutParams.leftMargin = 2;
        // Five pickers limit the display to five digits, up to 99999; startNumber refuses longer
        // numbers.
        for (int i = 0; i < 5; i++) {
            //调整选择框整体宽高
            BitmapScrollPicker bitmapScrollPicker = new BitmapScrollPicker(getContext(), null);
            // One visible item with touch disabled, so the pickers move only when the code tells
            // them to.
            bitmapScrollPicker.setVisibleItemCount(1);  //设置可见数量
            bitmapScrollPicker.setDrawMode(3);
            bitmapScrollPicker.setData(data);
            bitmapScrollPicker.setSelectedPosition(0);//设置默认选择
            bitmapScrollPicker.setDisallowTouch(true);
            bitmapScrollPicker.setDrawModeSpecifiedSize(layoutParams.width, layoutParams.height);
            bitmapScrollPickerMap.put(i, bitmapScrollPicker);
            addView(bitmapScrollPicker, layoutParams);
        }
    }

    @Override
    public void onSelected(ScrollPickerView view, int index) {
        if (null == view) return;

        if (playing) {
            scrollIndex++;
            // The check is for equality, and playing becomes false here, so reports that arrive
            // after the run ends are not counted.
            if (scrollIndex == numberLenght) {
                if (null != onScrollListener) {
                    onScrollListener.onScrolled();
                }
                playing = false;
            }
        }
    }

    /**
     * Stores the number for startNumber and right-aligns it across the pickers.
     */
    public void setNumber(int num) {
        this.number = num;
        String num_str = String.valueOf(num);
        int lenght = num_str.length();
        // For more than four digits, every picker is first reset to the item size and hidden, and
        // the loop below shows again those that are in use.
        if (lenght > 4) {
            for (Map.Entry<Integer, BitmapScrollPicker> entry : bitmapScrollPickerMap.entrySet()) {
                BitmapScrollPicker mScrollPickerView = entry.getValue();
                LayoutParams layoutParams = (LayoutParams) mScrollPickerView.getLayoutParams();

                layoutParams.width = (int) (itemWidth * 1.0);
                layoutParams.height = (int) (itemHeight * 1.0);
                mScrollPickerView.setLayoutParams(layoutParams);
                mScrollPickerView.setDrawModeSpecifiedSize(layoutParams.width, layoutParams.height);
                mScrollPickerView.setVisibility(GONE);
            }
        }

        // For example, 305 has length 3, so mstart is 5 - 3 = 2: keys 2, 3 and 4 are shown and
        // listening, while keys 0 and 1 are hidden and detached.
        int mstart = bitmapScrollPickerMap.size() - lenght;
        for (Map.Entry<Integer, BitmapScrollPicker> entry : bitmapScrollPickerMap.entrySet()) {
            BitmapScrollPicker mScrollPickerView = entry.getValue();
            if (entry.getKey() >= mstart) {
                mScrollPickerView.setOnSelectedListener(this);
                mScrollPickerView.setVisibility(VISIBLE);
            } else {
                mScrollPickerView.setOnSelectedListener(null);
                mScrollPickerView.setVisibility(GONE);
            }
        }
    }

    public void startNumber(OnScrollListener onScrollListener) {
        // Out of range, or with more digits than pickers, it notifies the listener passed in
        // and does not start.
        if (number < 0 || String.valueOf(number).length() > bitmapScrollPickerMap.size()) {
            if (null != onScrollListener) {
                onScrollListener.onScrolled();

            }
            return;
        }
        //正在播放中
        if (playing) {
            return;
        }
        // Set before scrolling starts so that onSelected counts reports from this run.
        playing = true;
        String num_str = String.valueOf(number);
        char[] num_temp = num_str.toCharArray();
        numberLenght = num_temp.length;
        // Kept in a field so that onSelected can reach it when the last digit reports.
        this.onScrollListener = onScrollListener;

        scrollIndex = 0;

        int size = bitmapScrollPickerMap.size();
        // Uses the same right alignment as setNumber, so the pickers scrolled here are the ones it
        // made visible and listening.
        int mstart = size - num_temp.length;
        for (Map.Entry<Integer, BitmapScrollPicker> entry : bitmapScrollPickerMap.entrySet()) {
            BitmapScrollPicker mScrollPickerView = entry.getValue();
            int key = entry.getKey();
            if (key >= mstart) {
                // key - mstart indexes the digit string from left to right; for 305 with mstart 2,
                // key 2 gets 3, key 3 gets 0 and key 4 gets 5.
                int val = Integer.parseInt(String.valueOf(num_temp[key - mstart]));
                mScrollPickerView.setDefaultValue(val);
                // For 305, index comes out as 1, 0 and -1 for keys 2, 3 and 4, so the second
                // argument to autoScrollFast is 2600, 2300 and 2000.
                int index = size - key - mstart;
                int headlen = 1;
                int duration = (index + headlen) * 300;
                mScrollPickerView.autoScrollFast(val, 2000 + duration);
            }
        }
    }

    public void stop() {
        if (null != dingMedia) {
            dingMedia.stop();
        }
    }

    /**
     * Called once a run finishes, or straight away when startNumber refuses to start.
     */
    public interface OnScrollListener {
        void onScrolled();
    }

}

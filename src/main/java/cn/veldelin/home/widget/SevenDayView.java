/*
 * Lays out one weighted TextView per SevenDaysBody in a horizontal row. Each label's view id is
 * its index and its tag is the body's isHave flag. Clicking a label with the flag set that is not
 * already selected stores its index as position, schedules a redraw, and reports the body with a
 * midnight time to the SevenSelectListener. onDraw paints a filled circle behind the selected
 * label and turns its text white. After clear, the next draw fills the background white and puts
 * the label's blue text back.
 */
package cn.veldelin.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.body.SevenDaysBody;
import cn.veldelin.home.utils.TimeUtils;

import com.android.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SevenDayView extends LinearLayout {
    private Paint mPaint = new Paint();
    /**
     * Replaced by the list passed to initData; initView writes the week and month labels back into
     * these bodies.
     */
    List<SevenDaysBody> daysBodyList = new ArrayList<>();
    /**
     * Index of the selected child, or -1 when nothing is selected; it matches the child's view id.
     */
    private int position = -1;
    private SevenSelectListener listener;
    /**
     * Set by clear and reset by the next accepted click; while it is set, isCanvas also accepts a
     * click on the label that is already selected.
     */
    private boolean isClear;

    public SevenDayView(Context context) {
        this(context, null);
    }

    public SevenDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SevenDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //子控件垂直居中
        setGravity(Gravity.CENTER_VERTICAL);
        // A layout draws nothing of its own unless told; onDraw paints the selection.
        setWillNotDraw(false);
        mPaint.setColor(Color.parseColor("#5593F4"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public void setSevenSelectListener(SevenSelectListener listener) {
        this.listener = listener;
    }

    public void initData(List<SevenDaysBody> dayBodyList) {
        //重置数据
        removeAllViews();
        this.daysBodyList = dayBodyList;
        initView();
    }

    private void initView() {
        for (int i = 0; i < ListUtils.getSize(daysBodyList); i++) {
            final SevenDaysBody sevenDaysBody = daysBodyList.get(i);
            Map<String, String> map = TimeUtils.getDayOfWeek(sevenDaysBody.getClickDate());
            // The first entry is labelled with a fixed "today" string whatever its date; the
            // others take the weekday from TimeUtils.
            if (i == 0) {
                sevenDaysBody.setWeekDay("今日");
            } else {
                sevenDaysBody.setWeekDay(map.get("weekDay"));
            }
            sevenDaysBody.setMonthDay(map.get("monthDay"));
            TextView textView = new TextView(getContext());
            // The id is the child index, which position, getChildAt and compileColor rely on.
            textView.setId(i);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds isHave, so clicks on entries without data do nothing.
                    boolean bool = (boolean) v.getTag();
                    if (bool && isCanvas(v.getId())) {
                        isClear = false;
                        position = v.getId();
                        // The new label turns white only when onDraw runs, while compileColor
                        // below sets the other available labels back to blue right away.
                        postInvalidate();
                        compileColor(v.getId());
                        if (null != listener) {
                            // Appending " 00:00:00" to the click date marks the start of that day.
                            listener.onSelectBody(sevenDaysBody, sevenDaysBody.getClickDate() + " 00:00:00");
                        }
                    }
                }
            });
            textView.setPadding(5, 5, 5, 5);
            // Labels with data are blue and the rest are grey; the tag records the same flag.
            textView.setTextColor(Color.parseColor(sevenDaysBody.isHave() ? "#5593F4" : "#999999"));
            textView.setText(sevenDaysBody.getWeekDay() + "\n" + sevenDaysBody.getMonthDay());
            textView.setTag(sevenDaysBody.isHave());

            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params1.setMargins(5, 5, 5, 5);
            // Equal weights with wrap_content split the spare width evenly among the labels.
            params1.weight = 1;
            textView.setLayoutParams(params1);
            textView.setGravity(Gravity.CENTER);
            addView(textView);
        }
        postInvalidate();
    }

    /**
     * Sets every available label except the selected one back to blue, undoing the white text left
     * by an earlier selection; labels without data keep their grey.
     */
    private void compileColor(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(position) == null) {
                continue;
            }
            boolean bool = (boolean) getChildAt(i).getTag();
            if (i != position) {
                if (bool) {
                    TextView textView = (TextView) getChildAt(i);
                    textView.setTextColor(Color.parseColor("#5593F4"));
                }
            }
        }
    }

    /**
     * Accepts a click when the view has been cleared or when the click is on a label other than
     * the selected one.
     */
    private boolean isCanvas(int position) {
        if (isClear) {
            return true;
        }
        return this.position != position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View childAt = null;
        if (position != -1) {
            childAt = getChildAt(position);
        }
        if (isClear) {
            // Children are drawn after onDraw, so the white fill only covers the background and
            // the labels stay visible.
            canvas.drawColor(Color.WHITE);
            if (null != childAt) {
                TextView textView = (TextView) childAt;
                textView.setTextColor(Color.parseColor("#5593F4"));
            }
            return;
        }
        if (childAt == null) {
            return;
        }
        // Only a label with data gets the circle.
        boolean have = (boolean) childAt.getTag();
        if (have) {
            if (mPaint == null) {
                return;
            }
            TextView textView = (TextView) childAt;
            textView.setTextColor(Color.WHITE);
            // The circle is centred on the label horizontally and on this view vertically, with a
            // radius of half the label width; a label at left 100 and 80 wide, in a view 120 high,
            // gives centre (140, 60) and radius 40.
            canvas.drawCircle((childAt.getLeft() + childAt.getWidth() / 2), getHeight() / 2,
                    childAt.getWidth() / 2, mPaint);
        }
    }

    public interface SevenSelectListener {
        void onSelectBody(SevenDaysBody body, String clickTimes);
    }

    /**
     * Keeps position, so the selected label can be clicked again to select it once more.
     */
    public void clear() {
        isClear = true;
        postInvalidate();
    }
}

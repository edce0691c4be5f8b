/*
 * Backs the video grid on a publish screen, where each PublishAddVideoBody is either the add tile
 * or a chosen video. Binding shows either the add icon or a rounded thumbnail with a video tag and
 * a close button. The add tile opens HKDialog's video picker while fewer than ten videos are
 * present, and close removes that row. The counting, list and JSON methods skip the add tile so
 * callers see only real videos, and putFishAddDtoList turns them into a JSON array string.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.PublishAddVideoBody;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

import java.util.List;

/**
 * 发布-添加视频
 */
public class PublishAddVideoAdapter extends Adapter<PublishAddVideoBody, PublishAddVideoAdapter.ViewHolder> {

    /**
     * Request-code constants exposed for other classes; no method in this adapter reads them.
     */
    public static final int SELECT_VIDEO = 520;
    public static final int RECORD_VIDEO = 521;

    public PublishAddVideoAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {
        // The add tile and a video row toggle the same four views, so each branch sets all of
        // them; a reused row view would otherwise keep the other kind's visibility.
        if (getItem(position).isAdd()) {
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_img.setVisibility(View.GONE);
            holder.iv_video_tag.setVisibility(View.GONE);
            holder.iv_close.setVisibility(View.GONE);
        } else {
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.VISIBLE);
            holder.iv_video_tag.setVisibility(View.VISIBLE);
            holder.iv_close.setVisibility(View.VISIBLE);

            // The thumbnail path is loaded with a corner radius of 20.
            ImageLoader.showRadius(getContext(), getItem(position).getThumbPath(), holder.iv_img, 20);
        }

        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only real videos are counted, so with 10 chosen videos plus the add tile the
                // count is 10 and the picker is not opened.
                if (coutOutsideAdd() >= 10) {//最多选择10个视频
                    getActivity().showToast("最多能添加10个视频");
                    return;
                }
                HKDialog.with(getActivity()).addVideo();
            }
        });

        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the row at the position captured when this view was bound.
                removeItem(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(View contentView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_publish_add_video, parent));
    }

    /**
     * 非添加按钮的个数
     *
     * @return
     */
    public int coutOutsideAdd() {
        // Linear scan over every item; for example, items [video, video, add] give 2, and an empty
        // list gives 0.
        int count = 0;
        for (int i = 0; i < getCount(); i++) {
            if (!getItem(i).isAdd()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 非添加按钮的
     *
     * @return
     */
    public List<PublishAddVideoBody> getItemOutsideAdd() {

        // Takes the list getItems returns, removes entries marked isAdd from it by index, and
        // hands back that same list.
        List<PublishAddVideoBody> videoList = getItems();

        for (int i = 0; i < getCount(); i++) {
            if (videoList.get(i).isAdd()) {
                videoList.remove(i);
            }
        }
        return videoList;
    }

    /**
     * 将非添加按钮的项拼接成JSON数组字符串
     *
     * @return
     */
    public String putFishAddDtoList() {

        // Builds the JSON text by hand: each non-add item becomes an object with putFishId,
        // videoCoverUri and videoUri as quoted strings, and each object is followed by a comma.
        StringBuffer sb = new StringBuffer();
        sb.append("[");

        for (int i = 0; i < getCount(); i++) {

            if (!getItem(i).isAdd()) {//不是添加按钮的。

                sb.append("{");
                sb.append("\"putFishId\":" + "\"" + getItem(i).getPutFishId() + "\"");
                sb.append(",");
                sb.append("\"videoCoverUri\":" + "\"" + getItem(i).getVideoCoverUri() + "\"");
                sb.append(",");
                sb.append("\"videoUri\":" + "\"" + getItem(i).getVideoUri() + "\"");
                sb.append("}");//按照格式集成
                sb.append(",");
            }
        }

        sb.append("]");

        // Drops the comma left after the last object; for example, two videos give [{...},{...},]
        // which becomes [{...},{...}], while no videos give [] unchanged.
        if (sb.toString().contains(",]")) {
            return sb.toString().replace(",]", "]");
        }

        return sb.toString();
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_img)
        private ImageView iv_img;
        @ViewInject(R.id.iv_video_tag)
        private ImageView iv_video_tag;
        @ViewInject(R.id.iv_add)
        private ImageView iv_add;
        @ViewInject(R.id.iv_close)
        private ImageView iv_close;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

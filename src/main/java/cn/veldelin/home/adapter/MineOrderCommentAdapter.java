/*
 * Shows the goods of one order for commenting and collects what the user types. Typed text lives
 * in the contents map, keyed by row position. Each holder's TextWatcher writes to it, and
 * rebinding, checkSubmit and appOrderCommentList read it back. Photo tiles come from each good's
 * image list; tapping the add tile notifies the listener and then asks for storage and camera
 * permissions. Before sending, call checkSubmit, then appOrderCommentList to get the JSON.
 */
package cn.veldelin.home.adapter;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.json.JsonParser;
import com.android.utils.Screen;
import com.android.widget.Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.GoodCommentBody;
import cn.veldelin.home.body.MineOrderCommentImageBody;
import cn.veldelin.home.utils.ImageLoader;

/**
 * One row per good of the order being commented: cover, name, model, the comment text and its
 * photos, the last tile adding a photo (the screen picks and uploads it).
 */
public class MineOrderCommentAdapter extends Adapter<GoodCommentBody, MineOrderCommentAdapter.ViewHolder> {

    private OnOrderCommentImageClickListener onOrderCommentImageClickListener;
    /**
     * Comment text by adapter position; a row has no entry until its field's text changes.
     */
    private final Map<Integer, String> contents = new HashMap<>();

    public MineOrderCommentAdapter(BaseActivity activity) {
        super(activity);
    }

    public interface OnOrderCommentImageClickListener {
        void onOrderCommentImageClick(List<GoodCommentBody> goodList, int position, int index);
    }

    public void setOnOrderCommentImageClickListener(OnOrderCommentImageClickListener listener) {
        this.onOrderCommentImageClickListener = listener;
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {
        GoodCommentBody item = getItem(position);
        // The holder's watcher writes under this field, so it must be updated before the setText
        // below, or the restored text would be stored under the previous position.
        holder.position = position;
        ImageLoader.show(getContext(), FileBaseUrl.value() + item.getGoodsCoverUri(), holder.iv_img, R.mipmap.ic_square_img_default);
        holder.tv_name.setText(item.getGoodsName());
        holder.tv_model.setText("型号：" + item.getSkuName());
        // setText fires the watcher. With no saved text it stores an empty string for this
        // position, which checkSubmit still treats as missing.
        holder.et_content.setText(contents.get(position));
        holder.ll_images.removeAllViews();
        // 72 dp converted to pixels gives each photo tile its square size.
        int size = (int) Screen.dpToPx(72);
        List<MineOrderCommentImageBody> images = item.getImageBodies();
        for (int i = 0; i < images.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (images.get(i).isAdd()) {
                image.setImageResource(R.mipmap.ic_img_item_add);
                final int index = i;
                image.setOnClickListener(v -> {
                    if (onOrderCommentImageClickListener != null) {
                        // position and index are captured at bind time, and the listener receives
                        // the whole goods list together with both indexes.
                        onOrderCommentImageClickListener.onOrderCommentImageClick(getItems(), position, index);
                    }
                    // The permission request runs after the listener call, on every tap of the add
                    // tile.
                    getActivity().checkRunTimePermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                });
            } else {
                ImageLoader.show(getContext(), images.get(i).getPath(), image);
            }
            holder.ll_images.addView(image, new LinearLayout.LayoutParams(size, size));
        }
    }

    @Override
    public ViewHolder onCreateHolder(View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_mine_order_comment, parent));
    }

    /**
     * -1 when every good has its comment text, else the first good without one (after a toast).
     */
    public int checkSubmit() {
        // Rows are checked in order and the first null or blank text wins; for example, texts {0:
        // "good", 1: "  "} return 1.
        for (int i = 0; i < getCount(); i++) {
            String content = contents.get(i);
            if (content == null || content.trim().length() == 0) {
                getActivity().showToast("请填写评价内容");
                return i;
            }
        }
        return -1;
    }

    /**
     * The comments as the JSON array text that orderCommentList sends: one object per good with
     * orderId, goodId, skuName, content and imgList (the uploaded image URIs).
     */
    public String appOrderCommentList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            GoodCommentBody item = getItem(i);
            List<String> imgList = new ArrayList<>();
            // The add tile is skipped, so only real photos go out, and they are sent by
            // getImageUri rather than the local path shown in the row.
            for (MineOrderCommentImageBody image : item.getImageBodies()) {
                if (!image.isAdd()) {
                    imgList.add(image.getImageUri());
                }
            }
            Map<String, Object> comment = new HashMap<>();
            comment.put("orderId", item.getOrderId());
            comment.put("goodId", item.getGoodsId());
            comment.put("skuName", item.getSkuName());
            // This can be null for a row that was never typed into; passing checkSubmit first
            // rules that out.
            comment.put("content", contents.get(i));
            comment.put("imgList", imgList);
            list.add(comment);
        }
        return JsonParser.parseObject(list);
    }

    public class ViewHolder extends Adapter.ViewHolder {

        @ViewInject(R.id.iv_img)
        private ImageView iv_img;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_model)
        private TextView tv_model;
        @ViewInject(R.id.et_content)
        private EditText et_content;
        @ViewInject(R.id.ll_images)
        private LinearLayout ll_images;
        /**
         * Adapter position of the row this holder currently shows, reset on each bind; the watcher
         * stores text under it.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            // One watcher is added per holder, here at creation, so recycled holders do not stack
            // watchers.
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    contents.put(position, s.toString());
                }
            });
        }
    }
}

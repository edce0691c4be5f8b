/*
 * Backs an editable post composer. Each PublishPostBody in the list is a text block (type 0), an
 * image slot (type 1) or the bar of add buttons (type 2). onBindView shows the one section that
 * matches the type and wires its controls. Text edits are written back into the item through
 * TextChangeListener, and deletes go through a confirm dialog. The add-text button inserts a block
 * just before the last item, while image picking is left to the registered
 * OnPublishPostItemClickListener. getPostsContent, getImgList and isEmptyContent then read the
 * same item list to build the HTML body, the image URI array and an empty-text check.
 */
package cn.veldelin.home.adapter;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.app.FileBaseUrl;
import cn.veldelin.home.body.PublishPostBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.dialog.AlertDialog;
import com.android.app.page.BaseActivity;
import com.android.utils.Null;
import com.android.widget.RecyclerAdapter;

public class PublishPostAdapter extends RecyclerAdapter<PublishPostBody, PublishPostAdapter.ViewHolder> {

    /**
     * Optional. While it is null, taps on an image slot or the add-image button do nothing, and
     * the add-text button still inserts its block locally.
     */
    private OnPublishPostItemClickListener onPublishPostItemClickListener;

    public PublishPostAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onBindView(ViewHolder holder, final int position) {

        // Holders are recycled, so every section is hidden first and only the one for this type is
        // shown again; a type outside 0 to 2 leaves the row with nothing visible.
        int type = getItem(position).getType();
        holder.fl_text_add.setVisibility(View.GONE);
        holder.fl_image_add.setVisibility(View.GONE);
        holder.ll_item_add.setVisibility(View.GONE);

        // The tag must be cleared before setText. The previous bind's watcher is still attached at
        // that point, and with a null tag its onTextChanged check fails, so loading this item's
        // text cannot overwrite the item this holder showed before.
        holder.et_content.setTag(null);
        //文本
        if (type == 0){
            holder.et_content.setText(getItem(position).getContent());
            holder.fl_text_add.setVisibility(View.VISIBLE);
            holder.fl_image_add.setVisibility(View.GONE);
            holder.ll_item_add.setVisibility(View.GONE);
            holder.et_content.setTag(position);
            // The watcher from the previous bind is removed before a new one is added. The tag
            // check in TextChangeListener makes the watcher write back only for the current tag.
            if (holder.textWatcher != null){
                holder.et_content.removeTextChangedListener(holder.textWatcher);
            }
            holder.textWatcher = new TextChangeListener(holder,holder.et_content,position);
            holder.et_content.addTextChangedListener(holder.textWatcher);
            // The delete handlers capture the position of this bind. The bounds check skips a
            // position the shrunk list no longer has, and notifyDataSetChanged rebinds every row
            // so the captured positions are refreshed.
            holder.iv_text_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.translucent(true);
                    builder.msg("确定要删除？");
                    builder.cancel("取消");
                    builder.confirm("确定");
                    builder.listener(new AlertDialog.OnAlertDialogListener() {
                        @Override
                        public void onAlertDialogCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAlertDialogConfirm(Dialog dialog) {
                            dialog.dismiss();
                            if (position <getItemCount()){
                                getItems().remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    builder.build();
                }
            });
        }
        //图片上传
        if (type == 1){
            // Loads the stored image path with corner radius 20 and passes the ic_add_width mipmap
            // as the placeholder; the same view is the tap target for picking an image.
            ImageLoader.showRadius(getContext(), Null.value(getItem(position).getImagePath()),holder.iv_add,20, R.mipmap.ic_add_width);
            holder.fl_text_add.setVisibility(View.GONE);
            holder.fl_image_add.setVisibility(View.VISIBLE);
            holder.ll_item_add.setVisibility(View.GONE);
            //删除
            holder.iv_image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.translucent(true);
                    builder.msg("确定要删除？");
                    builder.cancel("取消");
                    builder.confirm("确定");
                    builder.listener(new AlertDialog.OnAlertDialogListener() {
                        @Override
                        public void onAlertDialogCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAlertDialogConfirm(Dialog dialog) {
                            dialog.dismiss();
                            if (position <getItemCount()){
                                getItems().remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    builder.build();
                }
            });
            //上传
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPublishPostItemClickListener != null){
                        onPublishPostItemClickListener.onPublishPostImageClick(PublishPostAdapter.this,position);
                    }
                }
            });
        }
        //添加
        if (type == 2){
            holder.fl_text_add.setVisibility(View.GONE);
            holder.fl_image_add.setVisibility(View.GONE);
            holder.ll_item_add.setVisibility(View.VISIBLE);
            holder.tv_text_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new text block starts with null content, so isEmptyContent reports true
                    // until the user types into it.
                    PublishPostBody body = new PublishPostBody();
                    body.setType(0);
                    // Inserts just before the last item, the slot the add bar occupies. With
                    // [text, image, add] the count is 3, so the block goes to index 2, giving
                    // [text, image, new text, add].
                    getItems().add(getItemCount() - 1,body);
                    notifyDataSetChanged();
                    if (onPublishPostItemClickListener != null){
                        onPublishPostItemClickListener.onPublishPostTextButtonClick(PublishPostAdapter.this,position);
                    }
                }
            });
            // Unlike the text button, this button adds no item itself; the listener decides what
            // to insert.
            holder.tv_image_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPublishPostItemClickListener != null){
                        onPublishPostItemClickListener.onPublishPostImageButtonClick(PublishPostAdapter.this,position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_publish_types,parent));
    }

    public void setOnPublishPostItemClickListener(OnPublishPostItemClickListener onPublishPostItemClickListener) {
        this.onPublishPostItemClickListener = onPublishPostItemClickListener;
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder {

        @ViewInject(R.id.fl_text_add)
        private FrameLayout fl_text_add;
        @ViewInject(R.id.fl_image_add)
        private FrameLayout fl_image_add;
        @ViewInject(R.id.iv_text_delete)
        private ImageView iv_text_delete;
        @ViewInject(R.id.et_content)
        private EditText et_content;
        @ViewInject(R.id.iv_add)
        private ImageView iv_add;
        @ViewInject(R.id.iv_image_delete)
        private ImageView iv_image_delete;
        @ViewInject(R.id.ll_item_add)
        private LinearLayout ll_item_add;
        @ViewInject(R.id.tv_text_add)
        private TextView tv_text_add;
        @ViewInject(R.id.tv_image_add)
        private TextView tv_image_add;
        /**
         * Kept per holder so the next bind can detach it before attaching a new one; otherwise
         * watchers pile up on a recycled EditText.
         */
        private TextChangeListener textWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 文本输入变化后写回对应条目
     */
    private class TextChangeListener implements TextWatcher{

        private ViewHolder holder;
        private EditText editText;
        private int position;

        public TextChangeListener(ViewHolder holder,EditText editText,int position) {
            this.holder = holder;
            this.editText = editText;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Writes only while the EditText's tag still equals the position this watcher was
            // created for, so text set during a rebind to another item is ignored. Each write also
            // forces the item's type to 0.
            if (editText.getTag() != null && (int)editText.getTag() == position ){
                Log.i("RRL","onTextChanged position:"+position+",content:"+s.toString());
                getItem(position).setType(0);
                getItem(position).setContent(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * OnItemClick
     */
    public interface OnPublishPostItemClickListener{
        /**
         * Called after the add-text button has already inserted its block; position is the add
         * bar's position from its last bind.
         */
        void onPublishPostTextButtonClick(PublishPostAdapter adapter, int position);
        /**
         * Called when the picture in an image slot is tapped.
         */
        void onPublishPostImageClick(PublishPostAdapter adapter, int position);
        /**
         * Called from the add-image button; no item has been inserted beforehand.
         */
        void onPublishPostImageButtonClick(PublishPostAdapter adapter, int position);
    }

    /**
     * 获取图片列表
     */
    public String getImgList(){
        // Builds a JSON-style array of quoted image URIs, checking items of every type. URIs a and
        // b give ["a","b"], and no URIs give [].
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0;i < getItemCount();i ++){
            if (!Null.isNull(getItem(i).getImageUri())){
                buffer.append("\""+ getItems().get(i).getImageUri() +"\"");
                buffer.append(",");
            }
        }
        // Drops the trailing comma the loop leaves; when no URI was appended there is no comma and
        // nothing is deleted.
        if (buffer.toString().contains(",")){
            buffer.deleteCharAt(buffer.lastIndexOf(","));
        }
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * 获取帖子内容HTML格式
     */
    public String getPostsContent(){
        // Concatenates blocks in list order. A type 0 item with text a<b becomes <p>a&lt;b</p>,
        // and null text gives <p></p>. A type 1 item with a URI becomes an img tag whose src is
        // FileBaseUrl.value() followed by the URI. Image slots with no URI and the type 2 bar add
        // nothing.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0;i < getItemCount();i ++){
            //<img src="图片远程路径"></img>
            int type = getItem(i).getType();
            String content = getItem(i).getContent();
            if (type == 0){
                buffer.append("<p>");
                buffer.append(content == null ? "" : TextUtils.htmlEncode(content));
                buffer.append("</p>");
            }
            if (type == 1){
                if (!Null.isNull(getItem(i).getImageUri())) {
                    buffer.append("<img src=\"" + FileBaseUrl.value() + getItem(i).getImageUri() + "\">");
                    buffer.append("</img>");
                }
            }
        }
        Log.i("RRL","->getPostsContent():"+buffer.toString());
        return buffer.toString();
    }

    /**
     * 是否存在空的文本条目
     */
    public boolean isEmptyContent(){
        // Returns true at the first text block whose content is null or empty. Image slots and the
        // add bar are not checked, so a list with no text blocks yields false.
        for (int i = 0;i < getItemCount();i ++){
            int type = getItem(i).getType();
            String content = getItem(i).getContent();
            if (type == 0){
                if (TextUtils.isEmpty(content)){
                    return true;
                }
            }
        }
        return false;
    }
}

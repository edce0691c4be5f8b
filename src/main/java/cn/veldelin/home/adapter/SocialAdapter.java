/*
 * Binds post list items into social rows showing up to three thumbnails, the author avatar, the
 * title, an optional topic, the author name, release time, city, and the like and share counts.
 * One constructor is for an activity host and the other for a fragment host, so only one of the
 * two host fields is set, and every click handler tests both. A like tap opens LoginAty when the
 * user is not logged in; otherwise it shows a loading dialog and sends a like or cancel request
 * through PostApi, passing the host along. A share tap records the row position, so the host can
 * fetch that row through getClickItem once the share dialog is used.
 */
package cn.veldelin.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.veldelin.home.R;
import cn.veldelin.home.api.PostApi;
import cn.veldelin.home.app.BaseAty;
import cn.veldelin.home.body.PostListBody;
import cn.veldelin.home.index.GuidanceAty;
import cn.veldelin.home.index.SocialFgt;
import cn.veldelin.home.login.LoginAty;
import cn.veldelin.home.utils.HKDialog;
import cn.veldelin.home.utils.ImageLoader;

import com.android.app.mode.LoadingMode;
import com.android.utils.DataStorage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SocialAdapter extends BaseQuickAdapter<PostListBody.DataBean, BaseViewHolder> {

    /**
     * Exactly one of aty and fgt is non-null, depending on which constructor built the adapter.
     */
    private BaseAty aty;
    private SocialFgt fgt;
    /**
     * Used for the DataStorage lookups of the picture base URL. In the fragment constructor it
     * comes from fgt.getContext().
     */
    private Context context;
    private PostApi postApi;
    /**
     * A value of 0 shows the topic label; any other value hides it.
     */
    private int type;
    /**
     * Row of the last share tap. It starts at 0, so getClickItem returns the first row if no share
     * tap has happened yet.
     */
    private int clickPosition = 0;

    public SocialAdapter( BaseAty aty,int type) {
        super(R.layout.adapter_social);
        this.aty = aty;
        this.context = aty;

        postApi = new PostApi();
        this.type = type;
    }
    public SocialAdapter( SocialFgt fgt,int type) {
        super(R.layout.adapter_social);
        this.fgt = fgt;
        this.context = fgt.getContext();
        postApi = new PostApi();
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostListBody.DataBean item) {

        // Chooses which of the three image slots are shown. With zero URIs all three are GONE and
        // the block collapses. With one or two URIs the unused slots are INVISIBLE, so they keep
        // their space and the layout stays aligned. With more than three URIs only the first three
        // are loaded.
        if(item.getImgUri().size()==0){
            helper.getView(R.id.iv_social1).setVisibility(View.GONE);
            helper.getView(R.id.iv_social2).setVisibility(View.GONE);
            helper.getView(R.id.iv_social3).setVisibility(View.GONE);
        }else if(item.getImgUri().size()==1){
            helper.getView(R.id.iv_social1).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_social2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_social3).setVisibility(View.INVISIBLE);

            // Each URL is the "BASE_PIC_URL" value from DataStorage followed by the item's
            // relative URI.
            ImageLoader.show(
                    mContext, DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getImgUri().get(0),
                    helper.getView(R.id.iv_social1));

        }else if(item.getImgUri().size()==2){
            helper.getView(R.id.iv_social1).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_social2).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_social3).setVisibility(View.INVISIBLE);
            ImageLoader.show(
                    mContext, DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getImgUri().get(0),
                    helper.getView(R.id.iv_social1));
            ImageLoader.show(
                    mContext, DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getImgUri().get(1),
                    helper.getView(R.id.iv_social2));
        }else if(item.getImgUri().size()>2){
            helper.getView(R.id.iv_social1).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_social2).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_social3).setVisibility(View.VISIBLE);
            ImageLoader.show(
                    mContext, DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getImgUri().get(0),
                    helper.getView(R.id.iv_social1));
            ImageLoader.show(
                    mContext, DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getImgUri().get(1),
                    helper.getView(R.id.iv_social2));
            ImageLoader.show(
                    mContext, DataStorage.with(context)
                            .getString("BASE_PIC_URL", "") + item.getImgUri().get(2),
                    helper.getView(R.id.iv_social3));
        }
        // The avatar uses R.mipmap.ic_header as its fallback image.
        ImageLoader.show(
                mContext, DataStorage.with(context)
                        .getString("BASE_PIC_URL", "") + item.getHeadPortraitUri(),
                helper.getView(R.id.iv_header),R.mipmap.ic_header);

        helper.setText(R.id.tv_title, item.getPostsTitle());
        // There are no braces, so only the single setText below belongs to the if branch.
        if(type == 0)
        helper.setText(R.id.tv_topic, item.getThemeName());
        else
            helper.getView(R.id.tv_topic).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        helper.setText(R.id.tv_locate, item.getCity());

        // A like status of "2" shows the checked icon on the left of the count; any other status
        // shows the plain icon.
        helper.setText(R.id.tv_zannum, item.getLikeNum());
        ((TextView) helper.getView(R.id.tv_zannum)).setCompoundDrawablesWithIntrinsicBounds(
                item.getLikeStatus().equals("2") ? R.mipmap.ic_beizan_check : R.mipmap.ic_dianzan
                , 0, 0, 0);
        helper.setText(R.id.tv_sharenum, item.getForwardNum() );

        helper.addOnClickListener(R.id.tv_zannum);
        // The post id is read with getLayoutPosition when the click happens, not when the row is
        // bound, so it follows the row if the list shifts.
        helper.getView(R.id.tv_zannum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A host that is not logged in is sent to LoginAty, and the like request is
                // skipped.
                if (fgt != null) {
                    if (!fgt.isLogin()) {
                        fgt.startActivity(LoginAty.class);
                        return;
                    }
                }
                if (aty != null) {
                    if (!aty.isLogin()) {
                        aty.startActivity(LoginAty.class);
                        return;
                    }
                }
                // A status of "1" sends postsLike. Any other status, "2" included, sends
                // cancelLike. The status comes from the item bound here, while the post id comes
                // from getData() at the current layout position.
                if(!item.getLikeStatus().equals("1")){
                    if (fgt != null) {
                        fgt.showLoadingDialog(LoadingMode.DIALOG);
                        postApi.cancelLike(getData().get(helper.getLayoutPosition()).getPostsId(), fgt);
                    }
                    if (aty != null) {
                        aty.showLoadingDialog(LoadingMode.DIALOG);
                        postApi.cancelLike(getData().get(helper.getLayoutPosition()).getPostsId(), aty);
                    }
                }else{
                    if (fgt != null) {
                        fgt.showLoadingDialog(LoadingMode.DIALOG);
                        postApi.postsLike(getData().get(helper.getLayoutPosition()).getPostsId(), fgt);
                    }
                    if (aty != null) {
                        aty.showLoadingDialog(LoadingMode.DIALOG);
                        postApi.postsLike(getData().get(helper.getLayoutPosition()).getPostsId(), aty);
                    }
                }

            }
        });
        helper.getView(R.id.tv_sharenum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position must be stored before the share dialog opens, because the host
                // later reads it through getClickPosition and getClickItem.
                clickPosition = helper.getLayoutPosition();
                if (fgt != null) {
                    HKDialog.with(fgt).postDetailShare(fgt);
                }
                if (aty != null) {
                    // The activity host is cast to GuidanceAty. Any other BaseAty subclass would
                    // throw ClassCastException here.
                    HKDialog.with(aty).postDetailShare((GuidanceAty) aty);
                }
            }
        });
    }
    public int getClickPosition() {
        return clickPosition;
    }
    public PostListBody.DataBean getClickItem() {
        return getItem(clickPosition);
    }
}

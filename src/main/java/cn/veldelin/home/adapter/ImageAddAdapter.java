/*
 * Shows a grid of picked images followed by an isAdd tile used to add more. type decides the
 * tile's icon and whether close buttons appear. Image taps go to the item click listener together
 * with the whole list, and close taps remove that item. imageCount, imgList and imgListWhitOut
 * read only the non-add items, either to count them or to join their stored uris.
 */
package cn.veldelin.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.veldelin.home.R;
import cn.veldelin.home.body.ImageAddBody;
import cn.veldelin.home.utils.ImageLoader;

import com.android.annotation.ViewInject;
import com.android.app.page.BaseActivity;
import com.android.widget.Adapter;

public class ImageAddAdapter extends Adapter<ImageAddBody,ImageAddAdapter.ViewHolder> {

    public static final int ADD=0; //点击添加标志
    public static final int CAMERA=1; //添加标识


    public static final int SHOW=2; //展示

    /**
     * ADD shows the add icon on the tile; CAMERA and SHOW show the camera icon, and SHOW also
     * hides every close button.
     */
    private int type=ADD;

    public ImageAddAdapter(BaseActivity context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindView(ViewHolder holder, int position) {

        holder.iv_close.setVisibility(getItem(position).isAdd()?View.GONE:View.VISIBLE);

        if(getItem(position).isAdd()){
            ImageLoader.showRadius(getContext(),type==ADD?R.mipmap.ic_img_item_add:R.mipmap.ic_img_item_camera,holder.iv_img,20);
        }else{
            ImageLoader.showRadius(getContext(), getItem(position).getPath(),holder.iv_img,20);
        }

        // Runs after the isAdd check, so in SHOW mode the picked images lose their close button
        // too.
        if(type==SHOW){
            holder.iv_close.setVisibility(View.GONE);
        }

        holder.iv_img.setOnClickListener(v -> {if(getOnItemClickListener()!=null) getOnItemClickListener().onItemClick(v,getItems(),position); });

        holder.iv_close.setOnClickListener(v -> removeItem(position));
    }

    @Override
    public ViewHolder onCreateHolder(View itemView, ViewGroup parent, int viewType) {
        return new ViewHolder(createView(R.layout.item_fish_place_add_img, parent));
    }

    public class ViewHolder extends Adapter.ViewHolder{

        @ViewInject(R.id.iv_close)
        private ImageView iv_close;
        @ViewInject(R.id.iv_img)
        private ImageView iv_img;

        public ViewHolder(View itemView) { super(itemView); }
    }

    public int imageCount(){
        int i=0;
        for (int j = 0; j < getCount(); j++) {
            if(!getItem(j).isAdd()){
                i++;
            }
        }
        return i;
    }

    /**
     * Rows display getPath, but this method joins getUri. Each uri is quoted and comma-joined
     * inside brackets: uris a and b give ["a","b"], and no images give "[]".
     */
    public String imgList(){

        StringBuffer sb=new StringBuffer();

        sb.append("[");

        for (int j = 0; j < getCount(); j++) {
            if(!getItem(j).isAdd()){
                sb.append("\"");
                sb.append(getItem(j).getUri());
                sb.append("\"");
                sb.append(",");
            }
        }

        if(sb.toString().contains(",")){
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        sb.append("]");

        return sb.toString();
    }

    /**
     * Joins the same uris without quotes or brackets: a and b give "a,b", and no images give "".
     */
    public String imgListWhitOut(){

        StringBuffer sb=new StringBuffer();

        for (int j = 0; j < getCount(); j++) {
            if(!getItem(j).isAdd()){
                sb.append(getItem(j).getUri());
                sb.append(",");
            }
        }

        if(sb.toString().contains(",")){
            sb.deleteCharAt(sb.lastIndexOf(","));
        }

        return sb.toString();
    }

}

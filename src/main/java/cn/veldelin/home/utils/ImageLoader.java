/*
 * Static helpers that display an image in an ImageView through Glide, loading either a URL string
 * or an int resource id passed to Glide's load. Each call first checks the context with
 * isContextAlive and returns without loading if it fails. For URL strings, it then strips
 * backslashes. It builds RequestOptions with full disk caching plus the chosen shape (rounded
 * corners, circle or none) and, in some overloads, a placeholder and error drawable. It hands
 * everything to Glide for an asynchronous load. The class keeps no state, so the methods can be
 * called in any order.
 */
package cn.veldelin.home.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 
 * 更好用的使用Glide的帮助类  自带缓存等处理
 * 
 * 为避免维护麻烦。坑多 尽量用ImageLoader中的方法来显示图片
 *
 */
public class ImageLoader {

	/**
	 * 显示带圆角图片
	 * @param context
	 * @param url
	 * @param view
	 * @param radius 半径
	 */
	public static void showRadius(Context context,String url,ImageView view,int radius){
		// A null context or a finishing Activity ends the call quietly, and the view keeps
		// whatever it showed before.
		if(!isContextAlive(context)){
			return;
		}
		if(url.contains("\\")){
			url=url.replace("\\", "");
		}
		RequestOptions requestOptions=new RequestOptions();
		// ALL keeps both the downloaded source and the transformed result on disk, so a later call
		// with the same url and shape can be served from cache.
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		
		//圆角矩形
		requestOptions.centerCrop().transform(new GlideRoundTransform(radius));
		
		// The load runs asynchronously and the image is set into view when it arrives, not before
		// this method returns.
		Glide.with(context).load(url).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示带圆角图片
	 * @param context
	 * @param url
	 * @param view
	 * @param radius 半径
	 * @param iconId
	 */
	public static void showRadius(Context context,String url,ImageView view,int radius,int iconId){
		if(!isContextAlive(context)){
			return;
		}
		if(url.contains("\\")){
			url=url.replace("\\", "");
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		//圆角矩形
		requestOptions.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(radius)));

		// The same drawable serves as placeholder while loading and as the image shown when the
		// load fails.
		requestOptions.error(iconId);
		requestOptions.placeholder(iconId);
		Glide.with(context).load(url).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示带圆角图片
	 * @param context
	 * @param id
	 * @param view
	 * @param radius 半径
	 */
	public static void showRadius(Context context,int id,ImageView view,int radius){
		if(!isContextAlive(context)){
			return;
		}
		// bitmapTransform applies only the rounded corners with no center crop, unlike the url
		// overloads, so the corners follow the resource's own aspect.
		RequestOptions requestOptions=RequestOptions.bitmapTransform(new RoundedCorners(radius));
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(context).load(id).apply(requestOptions).into(view);
	}

	/**
	 * 显示圆形图片
	 * @param context
	 * @param url
	 * @param view
	 */
	public static void showCircle(Context context,String url,ImageView view){
		if(!isContextAlive(context)){
			return;
		}
		if(url.contains("\\")){
			url=url.replace("\\", "");
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		//圆形
		requestOptions.circleCrop();
		// circleCrop crops the image to a circle sized to the smaller side of the view.
		Glide.with(context).load(url).apply(requestOptions).into(view);
	}
	
    /**
	 * 显示圆形图片
	 * @param context
	 * @param url
	 * @param view
	 * @param errorImg
	 */
	public static void showCircle(Context context,String url,ImageView view,int errorImg){
		if(!isContextAlive(context)){
			return;
		}
		if(url.contains("\\")){
			url=url.replace("\\", "");
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		//圆形
		requestOptions.circleCrop();
		requestOptions.error(errorImg);
		requestOptions.placeholder(errorImg);
		Glide.with(context).load(url).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示圆型图片
	 * @param context
	 * @param resId
	 * @param view
	 * @param errorImg
	 */
	public static void showCircle(Context context,int resId,ImageView view,int errorImg){
		if(!isContextAlive(context)){
			return;
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		//圆形
		requestOptions.circleCrop();
		requestOptions.error(errorImg);
		requestOptions.placeholder(errorImg);
		Glide.with(context).load(resId).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示图片
	 * @param context
	 * @param resId
	 * @param view
	 * @param errorImg
	 */
	public static void show(Context context,int resId,ImageView view,int errorImg){
		if(!isContextAlive(context)){
			return;
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		requestOptions.error(errorImg);
		requestOptions.placeholder(errorImg);
		Glide.with(context).load(resId).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示图片
	 * @param context
	 * @param url
	 * @param view
	 * @param errorImg
	 */
	public static void show(Context context,String url,ImageView view,int errorImg){
		if(!isContextAlive(context)){
			return;
		}
		if(url.contains("\\")){
			url=url.replace("\\", "");
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		requestOptions.error(errorImg);
		requestOptions.placeholder(errorImg);
		Glide.with(context).load(url).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示图片
	 * @param context
	 * @param resId
	 * @param view
	 */
	public static void show(Context context,int resId,ImageView view){
		if(!isContextAlive(context)){
			return;
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		// fitCenter scales the whole image to fit inside the view without cropping.
		requestOptions.fitCenter();
		Glide.with(context).load(resId).apply(requestOptions).into(view);
	}
	
	/**
	 * 显示图片
	 * @param context
	 * @param url
	 * @param view
	 */
	public static void show(Context context,String url,ImageView view){
		if(!isContextAlive(context)){
			return;
		}
		if(url.contains("\\")){
			url=url.replace("\\", "");
		}
		RequestOptions requestOptions=new RequestOptions();
		requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
		// With animation off the image replaces the view's content at once instead of fading in.
		requestOptions.dontAnimate();//禁用动画效果
		Glide.with(context).load(url).apply(requestOptions).into(view);
	}

	/**
	 *  检查显示图片的条件 Activity销毁的状态不能加载图片
	 * @param context
	 * @return true 成功
	 */
	public static boolean isContextAlive(Context context){
		if(context==null){
			return false;
		}
		// Only Activity contexts are checked for finishing; any other non-null context, such as an
		// Application, always passes.
		if(context instanceof  Activity){
			Activity activity=(Activity)context;
			if(activity==null){
				return false;
			}
			// isFinishing becomes true once finish has been called, so a load started during
			// teardown is skipped.
			if(activity.isFinishing()){
				return false;
			}
		}
		// Reaching here means the context is non-null and, if it is an Activity, that Activity is
		// not finishing.
		return true;
	}
	
}

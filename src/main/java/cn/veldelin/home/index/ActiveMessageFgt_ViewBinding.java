/*
 * Binds ActiveMessageFgt: the constructor finds the refresh layout and five clickable views in
 * source and assigns the four that are fields. It gives all five views a DebouncingOnClickListener
 * that forwards to onViewClicked. Its own references to the five views let unbind detach every
 * listener, including on the two views the fragment has no field for.
 */
package cn.veldelin.home.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.veldelin.home.R;

import com.android.widget.SwipeRequestLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class ActiveMessageFgt_ViewBinding implements Unbinder {
	private ActiveMessageFgt target;

	/**
	 * These references are kept here because tv_mine_reply and tv_comment have no fragment field,
	 * yet unbind must reach each of the five views to remove its listener.
	 */
	private View tvBeizanView;
	private View tvBeifenxiangView;
	private View tvBeijubaoView;
	private View tvMineReplyView;
	private View tvCommentView;

	public ActiveMessageFgt_ViewBinding(final ActiveMessageFgt target, View source) {
		this.target = target;

		View view;
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRequestLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_beizan, "field 'tvBeizan' and method 'onViewClicked'");
		target.tvBeizan = Utils.castView(view, R.id.tv_beizan, "field 'tvBeizan'", SuperTextView.class);
		tvBeizanView = view;
		// DebouncingOnClickListener ignores a click that arrives right after another one, so a
		// quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_beifenxiang, "field 'tvBeifenxiang' and method 'onViewClicked'");
		target.tvBeifenxiang = Utils.castView(view, R.id.tv_beifenxiang, "field 'tvBeifenxiang'", SuperTextView.class);
		tvBeifenxiangView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_beijubao, "field 'tvBeijubao' and method 'onViewClicked'");
		target.tvBeijubao = Utils.castView(view, R.id.tv_beijubao, "field 'tvBeijubao'", SuperTextView.class);
		tvBeijubaoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Only the click method is bound for this id, so the view is found with findRequiredView
		// and is not cast to a field type.
		view = Utils.findRequiredView(source, R.id.tv_mine_reply, "method 'onViewClicked'");
		tvMineReplyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
		tvCommentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ActiveMessageFgt target = this.target;
		// Clearing target first makes a second unbind throw instead of clearing the fragment
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.srl = null;
		target.tvBeizan = null;
		target.tvBeifenxiang = null;
		target.tvBeijubao = null;

		// Each listener holds the fragment through target, so it is removed before the reference
		// is dropped; the view then no longer keeps the fragment reachable.
		tvBeizanView.setOnClickListener(null);
		tvBeizanView = null;
		tvBeifenxiangView.setOnClickListener(null);
		tvBeifenxiangView = null;
		tvBeijubaoView.setOnClickListener(null);
		tvBeijubaoView = null;
		tvMineReplyView.setOnClickListener(null);
		tvMineReplyView = null;
		tvCommentView.setOnClickListener(null);
		tvCommentView = null;
	}
}

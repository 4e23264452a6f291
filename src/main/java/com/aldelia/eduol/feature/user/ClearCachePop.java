/*
 * Centered confirmation dialog for clearing the cache. The close icon only dismisses it, while the
 * confirm button dismisses it and calls OnConfirmListener.onConfirm after the dismissal finishes.
 * Its maximum size is the screen size reported by ViewUtils.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.ui.ViewUtils;

/**
 * 清理缓存提示弹窗
 */
public class ClearCachePop  extends CenterPopupView {
	public ImageView dismissView;
	public RTextView confirmView;
	public Context context;
	public OnConfirmListener listener;

	public ClearCachePop(@NonNull Context context, OnConfirmListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getMaxHeight() {
		return ViewUtils.getScreenHeight(context, false);
	}

	@Override
	public int getMaxWidth() {
		return ViewUtils.getScreenWidth(context);
	}

	/**
	 * =====================================生命周期======================================================
	 **/
	@Override
	public void onCreate() {
		super.onCreate();

		dismissView = findViewById(R.id.iv_clear_cache_dismiss);
		confirmView = findViewById(R.id.rtv_clear_cache_confirm);

		dismissView.setOnClickListener(v -> dismiss());
		// dismissWith runs the callback once dismissal has completed, so the listener acts after
		// the dialog is gone; a null listener throws NullPointerException at that point.
		confirmView.setOnClickListener(v -> dismissWith(()->listener.onConfirm()));
	}


	/**
	 * =====================================接口回调=======================================================
	 */
	// 确定回调接口
	public interface OnConfirmListener {
		void onConfirm();
	}

	@Override
	public int getImplLayoutId() {
		return R.layout.layout_clear_cache_pop;
	}
}

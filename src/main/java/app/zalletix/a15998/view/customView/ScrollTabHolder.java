package app.zalletix.a15998.view.customView;

import android.widget.AbsListView;

/**
 * 用于监听 AbsListView 滑动事件和顶部栏变化事件.
 *
 */
public interface ScrollTabHolder {

	/**
	 * 当 AbsListView 滑动时调用 onScroll 方法
	 */
	void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

	/**
	 * 顶部栏变化时调用onHeaderScroll 方法
	 *
	 * @param headerMoveScrollingHeight 头部滑动的距离
	 */
	void onHeaderScroll(boolean isSticked, int pagerPosition,
			int headerMoveScrollingHeight);

	/**
	 *调整滑动距离
	 */
	void adjustScroll(int scrollHeight);

}

/*
 * A chat reply bar with an input box, an emoticon/keyboard toggle button, a send button and a
 * five-page emoticon panel. showType is flipped by each changeFaceView call. One branch hides the
 * keyboard and shows the panel 500 ms later; the other hides the panel and asks for the keyboard
 * 200 ms later. Tapping an emoticon appends its shortcut as an image span, and the delete cell
 * injects a DEL key event. Send builds a CustomMsgBean from the trimmed text and the
 * TribeManager's sender fields, passes it to sendCustomMessage, then clears the box; the manager
 * is only set by newInstance.
 */
package welrevio.aliSDK.custom;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.mobileim.kit.chat.view.CirclePageIndicator;
import app.zalletix.a15998.R;

import java.util.ArrayList;
import java.util.List;

import welrevio.aliSDK.bean.CustomMsgBean;
import welrevio.aliSDK.bean.SmilyBean;
import welrevio.aliSDK.util.KeyboardPatch;
import welrevio.aliSDK.util.UnicodeEscape;

/**
 * 自定义的底部对话回复框架Fragment
 */
@SuppressLint("ValidFragment")
public class CustomChattingReplyBarFragment extends Fragment implements View.OnClickListener {

	/**
	 * Argument key under which newInstance stores the starting showType.
	 */
	private static final String SHOW_TYPE = "SHOW_TYPE";

	/**
	 * After changeFaceView runs, 1 means the emoticon panel is up and 0 means keyboard mode. Any
	 * other value matches no case, so changeFaceView does nothing.
	 */
	private int showType;

	/**
	 * 键盘辅助工具类
	 */
	private KeyboardPatch keyboardPatch;

	/**
	 * 表情按钮 小黄人
	 */
	ImageView faceView;

	/**
	 * 表情布局
	 */
	private LinearLayout faceViewLl;

	/**
	 * 输入框部分
	 */
	EditText msgContentView;

	/**
	 * 发送按钮
	 */
	Button sendBtn;

	/**
	 * 整个对话框布局
	 */
	LinearLayout chattingBarMainLl;

	/**
	 * 对话栏父布局
	 */
	private LinearLayout chatBarParentLl;

	/**
	 * 发送消息所用的群组管理者
	 */
	private TribeManager workCenter;

	/**
	 * 表情导航指示器
	 */
	CirclePageIndicator innerPagerIndicator;

	/**
	 * 表情List Pager
	 */
	ViewPager innerViewPager;

	/**
	 * 静态内部处理方法 自定义的底部对话回复框架Fragment
	 *
	 * @param type
	 *            showType
	 * @param mananger
	 *            mananger
	 * @return CustomChattingReplyBarFragment
	 */
	public static CustomChattingReplyBarFragment newInstance(int type, TribeManager mananger) {
		Bundle bundle = new Bundle();
		bundle.putInt(SHOW_TYPE, type);
		CustomChattingReplyBarFragment fragment = new CustomChattingReplyBarFragment();
		fragment.setArguments(bundle);
		// Held by this instance, so each fragment sends through the manager it was made with. The
		// manager is not in the arguments: a fragment the system recreates has none.
		fragment.workCenter = mananger;
		return fragment;
	}

	/**
	 * 生命周期方法 创建的时候
	 *
	 * @param savedInstanceState Bundle
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment is built without newInstance; showType then stays
		// 0, so the panel opens first.
		if (getArguments() != null) {
			showType = getArguments().getInt(SHOW_TYPE);
		}
	}

	// 在Fragment开始创建View的时候
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Fragment对应的View
		View view = inflater.inflate(R.layout.fragment_chatting_bar, null);
		innerViewPager = (ViewPager) view.findViewById(R.id.inner_view_pager); // 表情List Pager
		innerPagerIndicator = (CirclePageIndicator) view.findViewById(R.id.inner_pager_indicator); // 表情导航指示器
		chattingBarMainLl = (LinearLayout) view.findViewById(R.id.chatting_bar_main_ll); // 整个对话框布局
		// Alpha is out of 255, so 60 leaves the bar's background mostly see-through.
		chattingBarMainLl.getBackground().setAlpha(60);// 设置ITEM背景透明度
		faceView = (ImageView) view.findViewById(R.id.show_face_iv); // 表情按钮
		msgContentView = (EditText) view.findViewById(R.id.msg_content_et); // 消息内容控件
		msgContentView.getBackground().setAlpha(80);// 设置ITEM背景透明度
		sendBtn = (Button) view.findViewById(R.id.msg_send_btn);// 发送按钮
		faceViewLl = (LinearLayout) view.findViewById(R.id.face_view_ll); // 表情LinearLayout
		chatBarParentLl = (LinearLayout) view.findViewById(R.id.chat_bar_parent_ll); // 对话栏父布局
		// 把初始化的过程放到一些独立的方法中
		changeFaceView();
		// The pager gets its adapter here, before the indicator is bound to it on the next line.
		initGridView();

		// The indicator follows the pager's page changes, one dot per grid page.
		innerPagerIndicator.setViewPager(innerViewPager);
        // 给表情图标添加监听事件，呼出表情布局页
        faceView.setOnClickListener(this);
        // 给发送按钮添加监听事件
        sendBtn.setOnClickListener(this);

        return view;
    }

    /**
	 * 更换faceViewList布局及软键盘的显示方法
	 */
	private void changeFaceView() {
		// 0 代表 小黄人按钮选中显示的键盘，1 代表点击  切换键盘显示的
		switch (showType) {
		// 当前显示的是小黄人按钮选中的键盘
		case 0:
			// 更改当前键盘的显示类型
			showType = 1;
			// 输入控件获取焦点
			msgContentView.requestFocus();
			// 更换键盘显示按钮
			faceView.setImageResource(R.drawable.ic_jianpan);
			// 隐藏键盘
			hideKeyBoard(getActivity());
			// 延迟显示表情布局
			new Handler().postDelayed(new Runnable() {
				// The Handler is created on the calling UI thread, so this runs there 500 ms after
				// the keyboard hide request and then makes the panel visible.
				@Override
				public void run() {
					// 显示我们的布局
					faceViewLl.setVisibility(View.VISIBLE);
				}
			}, 500);
			// showType is now 1, so the next toggle takes case 1.
			break;

		// This is the reverse path. The panel goes away at once and the keyboard is asked for
		// later; showType ends at 0.
		case 1:

			// 更改当前键盘的显示类型
			showType = 0;
			// 输入框获取焦点
			msgContentView.requestFocus();
			// 切换 小黄人按钮显示
			faceView.setImageResource(R.drawable.ic_reply_bar_face);
			// 隐藏我们的布局
			faceViewLl.setVisibility(View.GONE);
			// 显示键盘
			new Handler().postDelayed(new Runnable() {
				// getActivity() is read when the runnable fires, 200 ms after posting, not when it
				// was posted.
				@Override
				public void run() {
					// 显示键盘
					showKeyBoard(getActivity());
				}
			}, 200);
			break;
		}
	}

	/**
	 * 隐藏键盘方法
	 *
	 * @param context Context
	 */
	public void hideKeyBoard(Context context) {
		// Before onCreateView this field is null, so the call is a no-op then. The window token is
		// what tells the input method which window's keyboard to close.
		if (msgContentView != null) {
			// 获得输入法服务
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏键盘
			imm.hideSoftInputFromWindow(msgContentView.getWindowToken(), 0);
		}
	}

	/**
	 * 显示键盘方法
	 *
	 * @param context Context
	 */
	public void showKeyBoard(Context context) {
		// Unlike hideKeyBoard there is no null check, so msgContentView must already be inflated
		// and context non-null.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Asks for the keyboard on the input box; if it is already up it stays up.
		imm.showSoftInput(msgContentView, 0);
	}

	/**
	 * 隐藏表情布局但不改变showType的状态
	 *
	 * @param context Context
	 */
	public void hideFaceView(Context context) {
		// showType is left as is. If it was 1 when the panel was showing, the next faceView tap
		// takes case 1 and opens the keyboard rather than the panel.
		if (faceView != null && faceViewLl != null) {
			faceView.setImageResource(R.drawable.ic_reply_bar_face);
			hideKeyBoard(context);
			faceViewLl.setVisibility(View.GONE);
		}
	}

	/**
	 * Activity创建成功后
	 *
	 * @param savedInstanceState Bundle
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Listeners are wired here rather than in onCreateView because KeyboardPatch needs
		// getView(), which exists only after onCreateView returns.
		super.onActivityCreated(savedInstanceState);
		/*
		 * 文本变化后把光标定位到文本末端
		 */
		msgContentView.addTextChangedListener(new TextWatcher() {

		        @Override
		        public void onTextChanged(CharSequence s, int start, int before, int count) {

		        }

		        @Override
		        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		        }

		        @Override
		        public void afterTextChanged(Editable s) {

			// This runs on every edit, including the span appended by inputParse and the
			// setText("") after a send, so each change leaves focus in the box and the cursor at
			// the end.
			msgContentView.requestFocus();
			// Uses the full length, so trailing whitespace keeps the cursor at the true end.
			msgContentView.setSelection(msgContentView.getText().length());
			}
		});
		// 消息输入框点击事件
		msgContentView.setOnClickListener(new View.OnClickListener() {

		        // The click is ignored only when the box is focused and already in keyboard mode;
		        // any other click switches to the keyboard.
		        @Override
		    public void onClick(View v) {
						// 如果消息输入框当前获取了焦点且当前显示的是键盘，则不做任何动作
		        if (!(msgContentView.isFocused() && (showType == 0))) {
							// 隐藏表情布局，切换faceView的图片
							faceViewLl.setVisibility(View.GONE);
							faceView.setImageResource(R.drawable.ic_reply_bar_face);
							// 更改显示类型
							showType = 1;
							// Setting showType to 1 first forces case 1, so the click always ends
							// with the panel hidden, showType 0 and the keyboard requested 200 ms
							// later.
							changeFaceView();
				}
			}
		});
		// 消息输入框触摸事件
		msgContentView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch, so in keyboard mode the EditText's own touch
				// handling is skipped. Returning false lets the touch reach the box normally,
				// which can then fire the click listener above.
				boolean flag = false;
				// 如果消息输入框获得焦点且当前显示的是键盘
				if (msgContentView.isFocused() && (showType == 0)) {
					// 不做任何动作
					flag = true;
				} else {
					// 表情布局隐藏，图标切换，showType值不变
					faceViewLl.setVisibility(View.GONE);
					faceView.setImageResource(R.drawable.ic_reply_bar_face);
				}
				// The touch path only hides the panel and resets the icon; the click listener is
				// what changes showType.
				return flag;
			}
		});
		// 消息输入控件键盘辅助处理工具的实例化
		keyboardPatch = new KeyboardPatch(getActivity(), getView(), new KeyboardPatch.KeyboardHeightListener() {
			/**
			 * 键盘出现/消失时回调方法（每次键盘 隐藏/显示 都会被回调）
			 */
			@Override
			public void keyBoardHeight(int keyboardHeight) {

				// A height of 0 is read as the keyboard having closed, so focus leaves the box.
				if (keyboardHeight == 0) {
					msgContentView.clearFocus();
				} else {
					msgContentView.requestFocus();
					// 把光标定位到文本末端
					String content = msgContentView.getText().toString().trim();
					// The trimmed length is used, so leading spaces shift the cursor. For "  hi"
					// the length is 2, which puts the cursor inside the leading spaces.
					if (!TextUtils.isEmpty(content)) {
						msgContentView.setSelection(content.length());
					}
				}
			}
		});
		// The height listener only starts firing after attach.
		keyboardPatch.attach();
	}

	/**
	 * This runs on each onCreateView, so the static SmilyBean list gains a full set each time.
	 * inputParse reads only the shortcut map, which stays one entry per shortcut.
	 */
	private void initGridView() {
		//快捷符号以及对应的图标资源bean的创建过程
		SmilyBean.loadSmilies();
		// 各表情页的GridView
		final List<GridView> gridList = new ArrayList<GridView>();
		// The list was just created, so there is nothing to remove.
		gridList.clear();
		// Five pages, matching the adapter's cases 0 to 4.
		for (int i = 0; i < 5; i++) {
			GridView gridView = new GridView(getActivity()); // 表情GridView
			gridView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT,
					AbsListView.LayoutParams.FILL_PARENT)
			);
			// With seven columns, pages 0 to 3 lay out as three rows of 21 cells: 20 emoticons
			// plus delete.
			gridView.setNumColumns(7);
			gridView.setBackgroundColor(Color.WHITE);
			gridView.setSelector(android.R.color.transparent); // 去掉点击时的黄色背景
			// 构建EmotionGridViewAdapter实例
			final EmotionGridViewAdapter emotionAdapter = new EmotionGridViewAdapter(getActivity(), i);
			// 把适配器装载到gridView
			gridView.setAdapter(emotionAdapter);
			gridList.add(gridView);
			// gridView的Item单击事件
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // On pages 0 to 3, indexes 0 to 19 are emoticons and index 20 is the delete
                    // cell.
                    if (position <= 19) {
                        SmilyBean smily = emotionAdapter.getList().get(position);
                        inputParse(smily.getShortCut());
                    } else {
                        // 删除键删除
                        if (!TextUtils.isEmpty(msgContentView.getText().toString())) {
                            msgContentView.requestFocus();
                            // Instrumentation.sendKeyDownUpSync may not run on the main thread,
                            // hence the worker thread. The key goes to the focused view, which is
                            // why requestFocus comes first.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Instrumentation inst = new Instrumentation();
                                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL); // 发送DELETE事件
                                }
                            }).start();
                        }
                    }
                }
            });
        }
		// 表情区域列表适配器
		FaceViewPagerAdapter adapter = new FaceViewPagerAdapter(gridList);
		// Pages are built eagerly and only added to or removed from the pager by
		// FaceViewPagerAdapter.
		innerViewPager.setAdapter(adapter);
	}

	/**
	 * Fragment销毁View时调用
	 */
    @Override
    public void onDestroyView() {
		super.onDestroyView();
    }

	/**
	 * 输入框解析方法  在通过表情页面输入时触发
	 *
	 * @param input input process string
	 */
	private void inputParse(String input) {
        // Null and empty shortcuts, such as the blank and delete beans, append nothing.
        if (!TextUtils.isEmpty(input)) {
            SpannableString spannableString = new SpannableString(input);
            // Only shortcuts containing "/:" get an image; any other text is appended as plain
            // characters. A matching shortcut with no entry in shortCutToRes would unbox null
            // here.
            if (input.contains("/:")) {
				Drawable drawable = getResources().getDrawable(SmilyBean.shortCutToRes.get(input));
                // The image is a 22 sp square. At a scaled density of 2 that is 44 px on each
                // side.
                drawable.setBounds(0, 0, spToPixels(getActivity(), 22), spToPixels(getActivity(), 22));
                ImageSpan span = new ImageSpan(drawable);
	            // The span covers the whole shortcut, so the box's text still holds the shortcut
	            // characters, and that is what send reads back.
	            spannableString.setSpan(span, 0, input.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
			// Appending triggers afterTextChanged, which moves the cursor to the end.
			msgContentView.append(spannableString);
	        }
    }

    /**
	 * 将sp值转换为px值，保证文字大小不变
	 *
     * @param context applicational context
     * @param spValue sp value
     * @return px value
     */
    public static int spToPixels(Context context, float spValue) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // SP units are multiplied by the display's scaled density, then the cast truncates. For
        // example, 22 sp at 1.5 gives 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics);
    }

        /**
	 * 点击我们对应的事件
	 *
	 * @param view View
	 */
		@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// 点击表情
		if (viewId == R.id.show_face_iv) {
			changeFaceView();
		// 点击发送按钮
		} else if (viewId == R.id.msg_send_btn) {
			String content = msgContentView.getText().toString().trim();
			// Text made only of whitespace trims to empty and also gets the toast.
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(getActivity(), "矮油~内容不能为空哦!", Toast.LENGTH_SHORT).show();
				return;
			}
			// With no manager, as in a fragment the system recreated, nothing is sent and the text
			// stays in the box.
			if (workCenter != null) {
				//隐藏表情布局界面
				hideFaceView(getActivity());
                CustomMsgBean bean = new CustomMsgBean();
                bean.setMessageType(0);
                bean.setSummary(content);

                try {
                    // Encoding to UTF-8 and decoding back gives the same text for well-formed
                    // strings. If anything here throws, the trace is printed and the bean is sent
                    // with no content set, though the summary still holds the text.
                    bean.setContent(UnicodeEscape.escapeUnicode(new String(content.getBytes("utf-8"), "utf-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bean.setNick(workCenter.getNick());
                bean.setAvatar(workCenter.getToken());
                bean.setSenderId(workCenter.getSenderId());
                bean.setSenderType(workCenter.getSenderType());
                bean.setLevel(workCenter.getLevel());
                bean.setIsOwnMember(workCenter.getIsOwnMember());
                // The box is cleared right after this call returns, whatever the send's outcome.
                workCenter.sendCustomMessage(bean);

				//清空Text
				msgContentView.setText("");
			}
		}
	}

    /**
     * 内容缓存的List ViewPager的Adapter
     */
	class FaceViewPagerAdapter extends PagerAdapter {
		/**
		 * 解释 GridView的List
		 */
		private List<GridView> mGridlist;
		/**
		 * The list is kept by reference; the pages are the GridViews built in initGridView.
		 */
		FaceViewPagerAdapter(List<GridView> mGridlist) {
			this.mGridlist = mGridlist;
		}

		@Override
		public int getCount() {
			// With five grids this is always 5.
			return mGridlist.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the GridView itself, so page and key are the same object and
			// identity is the right test.
			return arg0 == arg1;
		}

		/**
		 * 删除时的操作
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			 ((ViewGroup) container).removeView(mGridlist.get(position));
		}

		/**
		 * 增加时的操作
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			 ((ViewGroup) container).addView(mGridlist.get(position));
			 // The grid returned here is the key the pager later passes to isViewFromObject and
			 // destroyItem.
			 return mGridlist.get(position);
		}
    }

        @Override
	public void onDestroy() {
		super.onDestroy();
    }
}

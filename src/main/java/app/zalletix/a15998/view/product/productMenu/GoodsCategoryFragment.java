/*
 * Shows a two-pane product category browser: first-level categories on the left and the selected
 * entry's sub-categories on the right. initData requests the category tree for the current
 * business, and the callback parses it into goodsBean, hands the first-level list to
 * GoodsLeftIndicator and selects entry 0. Each left selection goes through onLeftItemClick, which
 * records leftPosition and passes that entry's second-level list and optional banner to
 * GoodsClassShowView. Taps inside the right panel arrive as GoodsMessageEvent through EventBus on
 * the main thread. The handler reads goodsBean at leftPosition to build an Intent for
 * NewGoodsCategoryLevelActivity.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.zalletix.a15998.view.productList.GoodsClassShowView;
import app.zalletix.a15998.view.productList.GoodsLeftIndicator;
import app.zalletix.a15998.view.productList.GoodsMessageEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseFragment;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版商品分类列表左右结构的分类列表
 *
 */
public class GoodsCategoryFragment extends BaseFragment implements GoodsLeftIndicator.LeftItemListener {

    /** 绑定列表 */
    @Bind(R.id.fragment_goods_new_lv)
    ListView mListView;
    /**
     * RecyclerView that GoodsClassShowView draws the right-hand sub-categories into.
     */
    @Bind(R.id.fragment_goods_category_rv)
    RecyclerView mRecyclerView;
    /** 分类实体类 */
    private GoodsClassBean goodsBean;
    /** 分类类型indicator */
    private GoodsLeftIndicator leftIndicator;
    /** 右边的分类展示 */
    private GoodsClassShowView  classShowView;
    /** 左边列表点击位置 */
    private int leftPosition;

    /**
     * Shared request callback; onSuccess fills goodsBean, which onLeftItemClick and the event
     * handler later index with leftPosition.
     */
    ApiRequestCallback callback = new ApiRequestCallback((Activity)getContext()) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {

            // The result is parsed into a GoodsClassBean. A null parse leaves the previous data in
            // place; stopLoading is called here and, for failures, from onFinish.
            GoodsClassBean bean = JsonUtil.getInstance().fromJson(response.getResult(),GoodsClassBean.class);
            if(bean != null){
                goodsBean = bean;
                // The left list gets its data before entry 0 is selected, so the right panel
                // starts out matching the first row.
                leftIndicator.setData(goodsBean.getFirstLevelList());
                // Position 0 is read only when the first-level list has at least one entry.
                if(goodsBean.getFirstLevelList().size() > 0){
                    onLeftItemClick(0);
                }

            }
            stopLoading();

        }

        @Override
        public void onFinish(int resultCode) {
            stopLoading();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container, R.layout.fragment_goods_category_list, false, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding has to come before the two helpers are built, since they receive mListView and
        // mRecyclerView and would otherwise get null.
        ButterKnife.bind(this, view);
        // Registration lets onMessageEventMainThread receive GoodsMessageEvent; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        leftIndicator = new GoodsLeftIndicator(getActivity(), mListView);
        // With the fragment as listener, taps on a left row come back into onLeftItemClick.
        leftIndicator.setLeftItemListener(GoodsCategoryFragment.this);
        classShowView = new GoodsClassShowView(getContext(), mRecyclerView);
    }

    @Override
    public void initData() {
        super.initData();
        // Both arguments are sent as strings: the business id from AppSession and the literal 0.
        // The response is delivered to callback.
        EasySupportApi.getInstance().getItemCategoryList(AppSession.getBusinessId() + "", 0 + "", callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Matches the register call in initView, so events posted after destruction no longer
        // reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {

    }

    /** 左边一级分类Item的点击事件 */
    @Override
    public void onLeftItemClick(int position) {

        // Stored so the event handler later resolves the same first-level entry that the right
        // panel is showing.
        leftPosition = position ;

        // position must be a valid index into the first-level list; List.get throws
        // IndexOutOfBoundsException otherwise.
        List<GoodsClassBean.SecondLevelList> secondList = goodsBean.getFirstLevelList().get(position).getSecondLevelList();

        String currentBannerPic = goodsBean.getFirstLevelList().get(leftPosition).getBannerUrl();
        // When StringUtils2.isEmpty reports the banner URL empty, the model is passed on with none
        // of its fields set.
        BaseModel model = new BaseModel();
        if(!StringUtils2.isEmpty(currentBannerPic)){
            model.setLinkId(goodsBean.getFirstLevelList().get(leftPosition).getLinkId());
            model.setPicUrl(currentBannerPic);
            model.setType(goodsBean.getFirstLevelList().get(leftPosition).getAdvertisementType());
            model.setLinkValue(goodsBean.getFirstLevelList().get(leftPosition).getLinkValue());

        }

        //展示分类
        if(secondList.size()>0){
            // For example, an entry with 3 second-level items shows the list, and one with 0 items
            // sets the empty state instead.
            classShowView.setEmpty(false);
        }else{
            classShowView.setEmpty(true);
        }
        // The right panel receives the sub-category list, the selected entry's third-level flag
        // and the banner model together.
        classShowView.showData(secondList,goodsBean.getFirstLevelList().get(position).getIsThirdLevel(),model);

    }

    /**
     * 二级分类点击  进入二级分类列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(GoodsMessageEvent messageEvent) {
        LogUtil.debug(TAG, "二级分类按钮 messageEvent-->" + messageEvent.getState());
        if (messageEvent != null) {
            //点击二级列表 或者三级 进入分类列表
            if(2 == messageEvent.getState()){
                // For state 2, the Intent always carries the id and name of the first-level entry
                // currently selected on the left.
                Intent intent = new Intent(getActivity(), NewGoodsCategoryLevelActivity.class);
                //一级分类列表
                GoodsClassBean.FirstLevelList firstLevelList = goodsBean.getFirstLevelList().get(leftPosition);
                intent.putExtra("firstLevelId", firstLevelList.getFirstLevelId());
                intent.putExtra("firstLevelName",firstLevelList.getFirstLevelName());

                if(messageEvent.isThreeLevel()){ //三级分类

                    GoodsClassBean.ThirdLevelList thirdLevelList = messageEvent.getThreeLevelList();
                    intent.putExtra("threeLevelId",thirdLevelList.getThirdLevelId());

                    // The id is written onto the event's own ThirdLevelList object before that
                    // object is put into the Intent.
                    thirdLevelList.setFirstLevelIds(firstLevelList.getFirstLevelId());
                    intent.putExtra("ThreeLevel",thirdLevelList);

                }else{ //二级分类
                    // The event position indexes the selected entry's second-level list; position
                    // 2, for example, picks its third sub-category.
                    GoodsClassBean.SecondLevelList secondLevelList = firstLevelList.getSecondLevelList().get(messageEvent.getPosition());
                    intent.putExtra("secondLevelId", secondLevelList.getSecondLevelId());
                    intent.putExtra("secondLevelName", secondLevelList.getSecondLevelName());

                    // These setters change the FirstLevelList object held inside goodsBean, so the
                    // position and flag stay on it after the activity is launched.
                    firstLevelList.setPosition(messageEvent.getPosition());
                    firstLevelList.setShowThree(messageEvent.isShowThree());
                    intent.putExtra("SecondLevel", firstLevelList);

                }
                // Both the second-level and third-level branches add these two extras before
                // starting the activity.
                intent.putExtra("isShowTwoTab", messageEvent.isShowTwoTab());
                intent.putExtra("comeFrom", 13);
                startActivity(intent,false);
            }else if(4 == messageEvent.getState()){ //更多

                // For state 4, the activity opens on the whole first-level entry, with the
                // second-level and third-level ids both sent as "0".
                GoodsClassBean.FirstLevelList firstLevelList = goodsBean.getFirstLevelList().get(leftPosition);
                if(firstLevelList != null){
                    Intent intent = new Intent(getActivity(), NewGoodsCategoryLevelActivity.class);

                    intent.putExtra("firstLevelId",firstLevelList.getFirstLevelId());
                    intent.putExtra("secondLevelId","0");
                    intent.putExtra("threeLevelId","0");
                    intent.putExtra("firstLevelName",firstLevelList.getFirstLevelName());

                    intent.putExtra("comeFrom", 13);
                    startActivity(intent, false);
                }
            }


        }

    }

}

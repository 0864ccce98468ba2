/*
 * Shows the evaluation block of a product detail page: either the first customer evaluation under
 * a count header, or a tips line when there are no evaluations. The view inflates its own layout
 * and stays GONE until setEvaluateData receives non-null data; that call fills the bound views,
 * builds a picture grid and stores proId. Tapping the count row calls onClick, which opens the
 * full evaluation list for the proId saved by the most recent setEvaluateData call. Tapping a
 * picture hands all of that evaluation's pictures to a MagnifyImageSaveTool, starting at the
 * tapped position.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.a15998.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProDetailEvaluateInfoUI extends FrameLayout {

    /**
     * Kept for inflating grid cells, sizing them, opening the magnifier and routing in onClick.
     */
    private Context context;

    /**
     * These fields are assigned by the matching binder during ButterKnife.bind in the constructor
     * and are cleared by its unbind. They are package-private so that binder can write them.
     */
    @Bind(R.id.total_evaluate_num_tv)
    TextView totalEvaluateNumTv;
    @Bind(R.id.total_evaluate_rl)
    RelativeLayout totalEvaluateRl;
    @Bind(R.id.evaluate_customer_iv)
    ImageView evaluateCustomerIv;
    @Bind(R.id.evaluate_customer_name_tv)
    TextView evaluateCustomerNameTv;
    @Bind(R.id.evaluate_customer_level_tv)
    TextView evaluateCustomerLevelTv;
    @Bind(R.id.tv_svip_label)
    TextView tvSvipLabel;
    @Bind(R.id.ll_svip_label)
    LinearLayout llSvipLabel;
    @Bind(R.id.iv_svip_label)
    ImageView ivSvipLabel;
    @Bind(R.id.evaluate_time_tv)
    TextView evaluateTimeTv;
    @Bind(R.id.evaluate_content_tv)
    TextView evaluateContentTv;
    @Bind(R.id.evaluate_pic_grid_view)
    ExactlyGridView evaluatePicGridView;
    @Bind(R.id.evaluate_sku_tv)
    TextView evaluateSkuTv;
    @Bind(R.id.has_evaluate_ll)
    LinearLayout hasEvaluateLl;
    @Bind(R.id.no_evaluate_tips_tv)
    TextView noEvaluateTipsTv;
    @Bind(R.id.no_evaluate_rl)
    RelativeLayout noEvaluateRl;

    /**
     * One instance serves every picture tap; each tap replaces its data before the image is shown.
     */
    private MagnifyImageSaveTool imageSaveTool; // 放大图片
    /**
     * Supplies the svip icon URL shown beside the svip label.
     */
    private GoodsTagCache goodsTagModelWork;
    /**
     * Saved by setEvaluateData even when data is null, and read only when the count row is tapped.
     */
    private String proId;

    /**
     * Each shorter constructor delegates to the three-argument one, so all setup happens in one
     * place.
     */
    public ProDetailEvaluateInfoUI(Context context) {
        this(context, null);
    }


    public ProDetailEvaluateInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailEvaluateInfoUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        goodsTagModelWork=new GoodsTagCache(context);
        // The layout must be inflated into this view before ButterKnife.bind runs, because the
        // binder looks up each required id among this view's children and throws if one is
        // missing.
        inflate(context, R.layout.pro_detail_evaluate_info_view, this);
        ButterKnife.bind(this, this);
        imageSaveTool = new MagnifyImageSaveTool();
        // The view starts hidden, and only setEvaluateData with non-null data makes it visible. A
        // page that never supplies data therefore shows nothing.
        setVisibility(View.GONE);
    }

    /**
     * Chooses one of three states from data. A list with at least one entry and a non-zero total
     * shows the first evaluation. Otherwise, a non-empty tips string shows the tips panel.
     * Otherwise, only the evaluation panel is hidden. When data is null the root visibility is not
     * touched, so it stays GONE if it was never shown.
     */
    public void setEvaluateData(ProEvaluationInfoBean data, String proId) {
        this.proId = proId;
        if (data != null) {
            setVisibility(VISIBLE);
            if (data.getEvaluationList() != null && data.getEvaluationList().size() != 0 && data.getEvaluationTotal() != 0) {
                hasEvaluateLl.setVisibility(View.VISIBLE);
                noEvaluateRl.setVisibility(View.GONE);
                // Only the first evaluation is displayed; the rest of the list is not used here.
                final ProEvaluationBean bean = data.getEvaluationList().get(0);
                // The svip row appears only when the label is non-empty; its icon comes from the
                // cached URL, with ic_vip as the placeholder.
                llSvipLabel.setVisibility(StringUtils2.isEmpty(bean.getSvipLabel())?GONE:VISIBLE);
                StringUtils2.setText(tvSvipLabel,bean.getSvipLabel());
                ImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipIconUrl(), R.drawable.ic_vip, ivSvipLabel);
                // The template has two characters before %s and three after, so the range from 2
                // to length minus 3 brackets just the count. For a total of 128 the text has
                // length 8 and the range is 2 to 5, covering "128", which is coloured with
                // main_color and then highlighted.
                String format = String.format("已有%s人评价", data.getEvaluationTotal());
                SpannableStringBuilder build = SpannableTextUtil.colorRange(format, getResources().getColor(R.color.main_color), 2, format.length() - 3);
                totalEvaluateNumTv.setText(SpannableTextUtil.highlightRange(build, 2, format.length() - 3));
                ImageLoader.getInstance().loadAvatar(bean.getCustomerLogo(), R.drawable.img_default_customer, evaluateCustomerIv);
                StringUtils2.setText(evaluateCustomerNameTv, bean.getCustomerName());
                // The level tag ends up visible only when a level exists and the svip label is
                // empty, because the second visibility call overrides the first. With no level,
                // the tag's text and visibility are left as they were.
                if (!StringUtils2.isEmpty(bean.getVipLevel())) {
                    evaluateCustomerLevelTv.setVisibility(View.VISIBLE);
                    StringUtils2.setText(evaluateCustomerLevelTv, "Lv." + bean.getVipLevel());
                    evaluateCustomerLevelTv.setVisibility(StringUtils2.isEmpty(bean.getSvipLabel())?VISIBLE:GONE);
                }
                StringUtils2.setText(evaluateContentTv, bean.getEvaluationContent());
                // Keeps the first 16 characters of the time string, e.g. "yyyy-MM-dd HH:mm". The
                // time is shown whole if it is shorter, and as empty text if it is null.
                String evaluationTime = bean.getEvaluationTime();
                StringUtils2.setText(evaluateTimeTv, evaluationTime == null ? "" : evaluationTime.length() > 16 ? evaluationTime.substring(0, 16) : evaluationTime);
                // With an empty SKU, the text view keeps whatever it already held.
                if (!StringUtils2.isEmpty(bean.getSku())) {
                    StringUtils2.setText(evaluateSkuTv, bean.getSku());
                }
                // The grid is made visible only here; when there are no pictures, its visibility
                // is left unchanged.
                if (!CollectionUtils.isEmpty(bean.getPicUrlList())) {
                    evaluatePicGridView.setVisibility(View.VISIBLE);
                    // models mirrors the URL array as BaseModel entries for the magnifier, while
                    // the adapter gets the raw URLs. Both keep the array's order, so a grid
                    // position indexes the same picture in each.
                    final List<BaseModel> models = new ArrayList<>();
                    List<String> strings = Arrays.asList(bean.getPicUrlList());
                    for (int i = 0; i < strings.size(); i++) {
                        BaseModel model = new BaseModel();
                        model.setPicUrl(strings.get(i));
                        models.add(model);
                    }
                    // A new adapter is created on each call, which replaces the grid's previous
                    // contents.
                    final U1CityAdapter<String> adapter = new U1CityAdapter<>();
                    adapter.addData(Arrays.asList(bean.getPicUrlList()));
                    evaluatePicGridView.setAdapter(adapter);
                    adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                        @Override
                        public View onGetView(final int position, View convertView, final ViewGroup parent) {
                            // Cells are reused when the grid passes a convertView, so inflation
                            // happens only for new cells, and it is done without a parent.
                            if (convertView == null) {
                                convertView = LayoutInflater.from(context).inflate(
                                        R.layout.item_pro_evaluation_pic, null);
                            }
                            final ImageView imageView = (ImageView) ViewUtils.findView(convertView, R.id.ivProEvaluation);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // square cells: screen width minus 95dp, split into four
                            params.height = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 95f)) / 4;
                            params.width = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 95f)) / 4;
                            imageView.setLayoutParams(params);
                            final String item = adapter.getItem(position);
                            ImageLoader.getInstance().loadImage(item, R.drawable.ic_img_default, imageView);
                            // The listener is replaced on every getView call, so a reused cell
                            // always opens the magnifier at its current position.
                            imageView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imageSaveTool.setDatas(context, models, position);
                                    imageSaveTool.setShowDown(imageView);
                                }
                            });
                            return convertView;
                        }
                    });

                }
            } else if (!StringUtils2.isEmpty(data.getEvaluationTips())) {
                // In the tips case, the evaluation panel is hidden and the tips panel shows the
                // tips text from data.
                hasEvaluateLl.setVisibility(View.GONE);
                noEvaluateRl.setVisibility(View.VISIBLE);
                noEvaluateTipsTv.setText(data.getEvaluationTips());
            } else {
                // With no evaluations and no tips, only the evaluation panel is hidden. The tips
                // panel keeps its current visibility, and the root stays visible.
                hasEvaluateLl.setVisibility(View.GONE);
            }

        } else {
            // Null data hides the evaluation panel but leaves the root's visibility unchanged.
            hasEvaluateLl.setVisibility(View.GONE);
        }

    }

    /**
     * The binder attaches this method to the count row through a debounced listener. proId is
     * whatever the most recent setEvaluateData stored, converted with NumberUtils.parse.
     */
    @OnClick(R.id.total_evaluate_rl)
    public void onClick() {
        PageRouter.openProEvaluationList(context, NumberUtils.parse(proId));
    }
}

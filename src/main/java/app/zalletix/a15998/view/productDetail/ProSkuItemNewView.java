/*
 * Shows one SKU property as a title plus a MultiLineRadioGroup of its values, and records which
 * value is chosen. setData fills the group and preselects its child when the group ends up with
 * just one; later checks and unchecks come through the group's listener. A choice is kept as two
 * strings of the form "propId:valueId" and "propName:valueName". It is reported to an
 * ISkuSelectListener with operationType 0 for a selection and 1 when nothing is selected.
 * setPageageNum, setOperatottpeType and setSkuSelectListener must be called before setData,
 * because setData reads all three.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;

import com.sylarix.module.common.LogUtil;

public class ProSkuItemNewView extends LinearLayout {

    private Context context;
    private ProSkuPropsBean model;

    TextView tvSkuCategoryName;
    MultiLineRadioGroup skuRadioGroup;


    private ProSkuItemInfoBean itemInfoModel;
    private String skuCategoryId;
    private String skuCategoryName;
    private String selectSkuIdGroup;
    private String selectSkuNameGroup;
    /**
     * Stays -1 until a check event or setData resolves a single value; after that 0 means selected
     * and 1 means cleared or left unselected.
     */
    private int operationType = -1;
    /**
     * Mode value set by the caller; only the value 3 is treated specially, and only by setData.
     */
    private int operatottpeType;
    /**
     * Set only by setData, when mode 3 leaves a lone value unselected because its isGroupActivity
     * is not "1"; nothing resets it.
     */
    private boolean hasNewSku = false;
    private int pageageNum = 0;
    /**
     * When true, values whose store count is 0 can still be selected.
     */
    private boolean ignoreStoreCount;


    public ProSkuPropsBean getModel() {
        return model;
    }

    /**
     * The one- and two-argument constructors delegate here, so init inflates and wires the layout
     * exactly once per instance.
     */
    public ProSkuItemNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public ProSkuItemNewView(Context context) {
        this(context, null);
    }

    public ProSkuItemNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflates item_sku attached to this layout, so the category title and radio group become
        // children of this view and can be found below.
        LayoutInflater.from(context).inflate(R.layout.item_sku, this, true);
        tvSkuCategoryName = (TextView) findViewById(R.id.tv_sku_category_name);
        skuRadioGroup = (MultiLineRadioGroup) findViewById(R.id.sku_radio_group);
        initListener();
    }


    private void initListener() {
        skuRadioGroup.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(MultiLineRadioGroup group, int position, boolean checked) {
                LogUtil.error("onItemChecked", "position:" + position + "checked:" + checked);
                // The position indexes model.getValues(), so setData must have run before any item
                // is checked; otherwise model is null.
                ProSkuPropsBean.Value value = model.getValues()[position];
                // Values with no stock are ignored unless ignoreStoreCount is set: the selection
                // strings and operationType keep their old values and no listener is called.
                if (value.getStoreCount() > 0 || ignoreStoreCount) {
                    if (checked) {
                        operationType = 0;
                        // For propId 12 and valueId 34 this stores "12:34"; the name string
                        // follows the same form.
                        selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
                        selectSkuNameGroup = skuCategoryName + ":" + value.getName();

                    } else {
                        selectSkuIdGroup = "";
                        selectSkuNameGroup = "";
                        operationType = 1;
                    }
                    if (iSkuSelectListener != null) {
                        // selectSkuListener fires first with only the type, then skuSelectListener
                        // with the category id and position.
                        iSkuSelectListener.selectSkuListener(operationType);
                        iSkuSelectListener.skuSelectListener(operationType, skuCategoryId, position);
                    }

                }
            }
        });

    }

    public void setIgnoreStoreCount(boolean ignoreStoreCount) {
        this.ignoreStoreCount = ignoreStoreCount;
    }

    public int getPageageNum() {
        return pageageNum;
    }

    public void setPageageNum(int pageageNum) {
        this.pageageNum = pageageNum;
    }

    public void setData(ProSkuPropsBean model) {
        if (model != null) {
            this.model = model;
            skuCategoryName = model.getPropName();
            tvSkuCategoryName.setText(skuCategoryName);
            // Concatenating with "" turns the property id into the string used as the prefix of
            // selectSkuIdGroup.
            skuCategoryId = (model.getPropId()) + "";
            // pageageNum is passed before addModel, so it must already have been set on this view.
            skuRadioGroup.setPageageNum(pageageNum);
            skuRadioGroup.addModel(model, operatottpeType);
            skuRadioGroup.setChoiceMode(true);
            // A single child means a single choice, and it is checked automatically, except in
            // mode 3, where it is checked only if its isGroupActivity is "1". Only
            // skuSelectListener is told here, with position 0; selectSkuListener is not called.
            if (skuRadioGroup.getChildCount() == 1) {
                ProSkuPropsBean.Value value = this.model.getValues()[0];
                if (operatottpeType != 3) {
                    operationType = 0;
                    skuRadioGroup.setItemChecked(0);
                    selectSkuNameGroup = skuCategoryName + ":" + value.getName();
                    selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
                } else {
                    if (TextUtils.equals("1", value.getIsGroupActivity())) {
                        operationType = 0;
                        skuRadioGroup.setItemChecked(0);
                        selectSkuNameGroup = skuCategoryName + ":" + value.getName();
                        selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
                    } else {
                        operationType = 1;
                        hasNewSku = true;
                    }
                }
                if (iSkuSelectListener != null) {
                    iSkuSelectListener.skuSelectListener(operationType, skuCategoryId, 0);
                }
            }
        }

    }

    public void updateGroupItem(int pageNO, int skuPageNO) {
        // With pageageNum 2, a skuPageNO of 2 or 3 marks item pageNO normal, while 1 or 0 marks it
        // unavailable; 0 gives unavailable for any pageageNum.
        if (skuPageNO != 0 && skuPageNO >= pageageNum) {
            skuRadioGroup.setCbNormal(skuRadioGroup.getViewList().get(pageNO));
        } else {
            skuRadioGroup.setCbUnavailable(skuRadioGroup.getViewList().get(pageNO));
        }
    }


    public int getOperatottpeType() {
        return operatottpeType;
    }

    public void setOperatottpeType(int operatottpeType) {
        this.operatottpeType = operatottpeType;
    }

    /**
     * Sets both selection strings from the value at position, without touching the group or
     * notifying the listener; position must lie within the model's values.
     */
    public void setSelectSkuIdGroup(int position) {
        ProSkuPropsBean.Value value = model.getValues()[position];
        selectSkuNameGroup = skuCategoryName + ":" + value.getName();
        selectSkuIdGroup = skuCategoryId + ":" + value.getValueId();
    }


    public interface ISkuSelectListener {
        void skuSelectListener(int operationType, String skuCategoryId, int position);

        void selectSkuListener(int operationType);
    }

    private ISkuSelectListener iSkuSelectListener;

    public void setSkuSelectListener(ISkuSelectListener iSkuSelectListener) {
        this.iSkuSelectListener = iSkuSelectListener;
    }


    public String getSkuCategoryId() {
        return skuCategoryId;
    }


    public String getSkuCategoryName() {
        return skuCategoryName;
    }


    public String getSelectSkuIdGroup() {
        return selectSkuIdGroup;
    }


    public String getSelectSkuNameGroup() {
        return selectSkuNameGroup;
    }

    public MultiLineRadioGroup getSkuRadioGroup() {
        return skuRadioGroup;
    }

    /**
     * Returns 0 when no model has been set or when the model has no value array.
     */
    public int getValueSize() {
        if (model != null) {
            ProSkuPropsBean.Value[] values = model.getValues();
            if (values != null) {
                return values.length;
            }
        }
        return 0;
    }

    /**
     * Removes every item from the group, but leaves the stored model and selection strings as they
     * were.
     */
    public void cleanView() {
        skuRadioGroup.removeAllViews();
    }

    public boolean isHasNewSku() {
        return hasNewSku;
    }
}

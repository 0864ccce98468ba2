/*
 * Binds address rows in two modes: MANAGE shows the default-address label and any cross-border
 * identity fields, while EDIT shows a selection icon on each row. Selection is stored in each
 * AddressBean's isSelected flag. mSelectedTotal counts the selected rows and reports each change
 * through SelectedCountCallback. setMode switches the mode and resets the count, and
 * setAllSelected marks or unmarks every row. getDelAddressIds joins the selected delivery ids with
 * commas, and setDefault moves the default flag from the row last bound as default to a new
 * position.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class ProfileAddressManageItemAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    private int mMode;

    /**
     * Row of the last bound item whose isDefault is "1"; it stays 0 until such a row is bound, and
     * setDefault clears the flag at this index.
     */
    private int mCurDefaultAddressPosition;

    private SelectedCountCallback mSelectedCountCallback;
    /**
     * Number of rows currently marked selected; changed by row clicks, setAllSelected and setMode,
     * and reported through the callback.
     */
    private int mSelectedTotal;
    /**
     * Reused buffer for getDelAddressIds, created on the first call and emptied on later ones.
     */
    private StringBuilder mSbCurSelectIds;

    private final static String SEPARATOR = ",";

    ProfileAddressManageItemAdapter(@LayoutRes int layoutResId, SelectedCountCallback mSelectedCountCallback) {
        super(layoutResId);
        this.mSelectedCountCallback = mSelectedCountCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean addressBean) {
        boolean isDefaultAddress = "1".equals(addressBean.getIsDefault());
        if (isDefaultAddress) {
            mCurDefaultAddressPosition = helper.getLayoutPosition();
        }

        helper.setText(R.id.profile_address_manage_receiver_name_tv, addressBean.getReceiverName())
                .setText(R.id.profile_address_manage_receiver_tel, addressBean.getReceiverMobile());
        // A non-empty location is wrapped in full-width parentheses with spaces, so location "A"
        // gives "Prov City Reg （A） Detail"; an empty location leaves a single space before the
        // detail.
        String locationAdress = addressBean.getLocationAdress();
        helper.setText(R.id.profile_address_manage_receiver_address_tv,
                String.format("%1$s %2$s %3$s%4$s%5$s",
                        addressBean.getProvinceName(),
                        addressBean.getCityName(),
                        addressBean.getRegionName(),
                        TextUtils.isEmpty(locationAdress) ? " " : " （" + addressBean.getLocationAdress() + "） ",
                        addressBean.getDetailAdress()));

        ImageView cancelSelectIv = helper.getView(R.id.profile_address_manage_cancel_select_iv);
        TextView defaultTv = helper.getView(R.id.profile_address_manage_bottom_default_tv);
        if (mMode == ModeAnn.MANAGE) {
            cancelSelectIv.setVisibility(View.GONE);

            helper.setGone(R.id.profile_address_manage_bottom_default_tv, true);
            defaultTv.setVisibility(View.VISIBLE);
            defaultTv.setSelected(isDefaultAddress);

            helper.setGone(R.id.profile_address_manage_divide_line, true);
            helper.setGone(R.id.rl_address_edit,true);

            // Identity fields appear only for cross-border addresses that carry a real name or
            // card number; otherwise the block is hidden and its texts are cleared, so a recycled
            // row shows no old values.
            if (isCrossBorderValid(addressBean)) {
                helper.setGone(R.id.profile_address_manage_border_rl, true)
                        .setGone(R.id.profile_address_manage_real_name_tv, true)
                        .setText(R.id.profile_address_manage_real_name_tv, addressBean.getRealName())
                        .setGone(R.id.profile_address_manage_card_tv, true)
                        .setText(R.id.profile_address_manage_card_tv, addressBean.getCardNo());
            } else {
                helper.setGone(R.id.profile_address_manage_border_rl, false)
                        .setText(R.id.profile_address_manage_real_name_tv, "")
                        .setText(R.id.profile_address_manage_card_tv, "");
            }
        } else {
            cancelSelectIv.setVisibility(View.VISIBLE);
            cancelSelectIv.setSelected(addressBean.getIsSelected() == 1);

            // setGone with true shows the label, then the next line hides it, so in EDIT mode the
            // default label ends up gone.
            helper.setGone(R.id.profile_address_manage_bottom_default_tv, true);
            defaultTv.setVisibility(View.GONE);
            defaultTv.setSelected(false);
            helper.setGone(R.id.profile_address_manage_divide_line, false);
            helper.setGone(R.id.rl_address_edit,false);

            // In EDIT mode the identity fields are hidden and blanked whatever the address holds.
            helper.setGone(R.id.profile_address_manage_real_name_tv, false)
                    .setText(R.id.profile_address_manage_real_name_tv, "")
                    .setGone(R.id.profile_address_manage_card_tv, false)
                    .setText(R.id.profile_address_manage_card_tv, "");
        }

        // Clicks on the edit icon and the default label go to the adapter's item-child click
        // listener, which the owner sets.
        helper.addOnClickListener(R.id.profile_address_manage_edit_iv)
                .addOnClickListener(R.id.profile_address_manage_bottom_default_tv);

        final ImageView cancelSelectImage =  helper.getView(R.id.profile_address_manage_cancel_select_iv);
        cancelSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state, set from the bean at bind time, decides the
                // direction: a selected row is unmarked and the count drops, any other row is
                // marked and the count rises.
                if (cancelSelectImage.isSelected()) {
                    addressBean.setIsSelected(0);
                    mSelectedTotal--;
                } else {
                    addressBean.setIsSelected(1);
                    mSelectedTotal++;
                }
                // Rebinding the row redraws the icon from the updated bean.
                notifyItemChanged(helper.getLayoutPosition());
                mSelectedCountCallback.getCurSelectedCount(mSelectedTotal);
            }
        });
    }

    private boolean isCrossBorderValid(AddressBean bean) {
        // True only when the cross-border flag is 1 and either the real name is non-empty and not
        // the literal text "null", or the card number is non-empty.
        return bean.getIsCrossBorderBusiness() == 1 && ((!TextUtils.isEmpty(bean.getRealName()) && !"null".equals(bean.getRealName())) || !TextUtils.isEmpty(bean.getCardNo()));
    }

    void setMode(@ModeAnn int mode) {
        //切换编辑和管理模式
        mSelectedTotal = 0;
        mMode = mode;
        if (mMode == ModeAnn.EDIT) {
            // Entering EDIT clears every bean's selection and reports a count of 0; MANAGE only
            // redraws, without a callback.
            setAllSelected(0);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setDefault(int position) {
        // Clears the flag at the remembered default row first, then sets it at the new position
        // and redraws both; moving the default from row 0 to row 2 notifies rows 0 and 2.
        getData().get(mCurDefaultAddressPosition).setIsDefault("0");
        notifyItemChanged(mCurDefaultAddressPosition);
        mCurDefaultAddressPosition = position;
        getData().get(mCurDefaultAddressPosition).setIsDefault("1");
        notifyItemChanged(mCurDefaultAddressPosition);
    }

    /**
     * 设置全部条目的选中状态
     */
    void setAllSelected(int isSelected) {
        // The count is set before the loop: selecting all of 5 rows reports 5, and any other value
        // reports 0 while still being written to every bean.
        mSelectedTotal = isSelected == 1 ? getData().size() : 0;
        mSelectedCountCallback.getCurSelectedCount(mSelectedTotal);
        for (AddressBean bean : getData()) {
            bean.setIsSelected(isSelected);
        }
        notifyDataSetChanged();
    }

    String getDelAddressIds() {
        if (mSbCurSelectIds == null) {
            mSbCurSelectIds = new StringBuilder();
        } else {
            mSbCurSelectIds.delete(0, mSbCurSelectIds.length());
        }

        for (AddressBean bean : getData()) {
            if (1 == bean.getIsSelected()) {
                // Each selected id gets a trailing comma, which is removed below; ids 3 and 7 give
                // "3,7", and no selection gives an empty string.
                mSbCurSelectIds.append(bean.getDeliveryId()).append(SEPARATOR);
            }
        }
        // 去掉末尾多余的分隔符
        if (mSbCurSelectIds.length() > 0) {
            mSbCurSelectIds.deleteCharAt(mSbCurSelectIds.length() - 1);
        }
        return mSbCurSelectIds.toString();
    }
}

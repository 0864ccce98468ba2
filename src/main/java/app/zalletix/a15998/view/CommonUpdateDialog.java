/*
 * Shows a confirm/cancel dialog saying the app version is too low to view the content. Confirming
 * asks VersionUpgradePresenter to check the version, and the presenter reports back through the
 * listener methods here. If an upgrade is available it is downloaded; otherwise the dialog shows
 * one of two toasts and may close.
 */
package app.zalletix.a15998.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.presenter.VersionUpgradePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.widget.BaseDialog;

public class CommonUpdateDialog extends BaseDialog implements VersionUpgradePresenter.VersionUpdateListener {

    @Bind(R.id.content_tv)
    TextView contentTv;
    private VersionUpgradePresenter versionUpgradePresenter;
    private Activity activity;

    public CommonUpdateDialog(Activity activity) {
        super(activity, R.layout.dialog_confirm_and_cancel, R.style.dialog_common);
        this.activity = activity;
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        contentTv.setText("应用版本过低，请升级后查看~");
    }

    @Override
    public void initData() {
        super.initData();
        // The dialog registers itself as the presenter's VersionUpdateListener, so check results
        // come back to onUpgrade and onNormal.
        versionUpgradePresenter = new VersionUpgradePresenter(activity, this);
    }

    @Override
    public void onUpgrade(UpdataInfoModel updataInfoModel) {
        versionUpgradePresenter.downloadUpdate(updataInfoModel);
    }

    /**
     * A true flag shows a toast that fetching version info failed and leaves the dialog open to
     * try again. False shows that the installed version is already the latest and closes the
     * dialog.
     */
    @Override
    public void onNormal(boolean hasTipWhenNormal) {
        if (hasTipWhenNormal) {
            ToastUtils.showMessage(activity, "获取版本信息失败，请重新操作");
        } else {
            ToastUtils.showMessage(activity, "当前安装版本已是最新版本");
            dismiss();
        }
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv://取消
                dismiss();
                break;

            case R.id.confirm_tv://升级
                // Confirm only starts the check. The dialog stays open until onNormal dismisses it
                // or cancel is tapped.
                versionUpgradePresenter.checkVersion(false);
                break;
        }
    }


}

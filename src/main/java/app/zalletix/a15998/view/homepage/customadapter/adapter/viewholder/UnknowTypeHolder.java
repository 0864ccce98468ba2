/*
 * Shows an image that, when tapped, asks VersionUpgradePresenter to check for a newer app version.
 * The holder itself is the presenter's listener. onUpgrade shows an update dialog whose confirm
 * action starts the download. onNormal shows a toast with the outcome. Taps that FastClickAvoider
 * reports as fast are ignored, so quick repeats don't start extra checks.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.presenter.VersionUpgradePresenter;
import app.zalletix.a15998.view.VersionUpdateDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.toast.ToastUtils;

public class UnknowTypeHolder implements VersionUpgradePresenter.VersionUpdateListener {
    @Bind(R.id.un_know_type_iv)
    ImageView unKnowView;

    private VersionUpgradePresenter presenter;
    private FastClickAvoider updateChecker = new FastClickAvoider();

    private Activity activity;

    protected View rootView;

    public UnknowTypeHolder(View rootView, Activity activity) {
        this.activity = activity;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        // The presenter gets this holder as its listener, so its callbacks come back to onUpgrade
        // and onNormal.
        presenter = new VersionUpgradePresenter(activity, this);
        unKnowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!updateChecker.isFastClick()) {
                    presenter.checkVersion(false);
                }
            }
        });

    }


    @Override
    public void onUpgrade(UpdataInfoModel updataInfoModel) {
        // A new dialog is built for each onUpgrade call. Confirming passes the model to
        // downloadUpdate, and cancelling does nothing.
        VersionUpdateDialog updateDialog = new VersionUpdateDialog(activity, updataInfoModel);
        updateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel updataInfoModel) {
                presenter.downloadUpdate(updataInfoModel);
            }

            @Override
            public void onCancel() {
            }
        });
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    @Override
    public void onNormal(boolean hasError) {
        // hasError chooses between a toast saying the version information could not be fetched and
        // one saying the installed version is already the latest.
        if (hasError) {
            ToastUtils.show(activity, "获取版本信息失败，请重新操作");
        } else {
            ToastUtils.show(activity, "当前安装版本已是最新版本");
        }
    }

    public View getView() {
        return rootView;
    }

}

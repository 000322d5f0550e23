/*
 * Hosts FreeFragment and, on start, asks one RegisterGiftPresenterImpl for the version info, the
 * register-gift state and the bind-phone reward. Each callback turns its result into a dialog or a
 * toast. The register-gift result chains a second request that cashes the gift. The presenter is
 * the one onCreatePresenter returns, which is why initData can cast mPresenter.
 */
package com.ixneren.reader.ui;

import android.content.pm.PackageManager;

import com.ixneren.free.fragment.FreeFragment;
import com.ixneren.mine.dialog.ConfirmDialog;
import com.ixneren.mine.entity.BindRewardInfo;
import com.ixneren.mine.entity.CashRegisterGiftBody;
import com.ixneren.mine.entity.VersionInfo;
import com.ixneren.reader.ui.mvp.contract.RegisterGiftContract;
import com.ixneren.reader.ui.mvp.presenter.RegisterGiftPresenterImpl;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.xinmiao.mfqbxs.R;

/**
 * The launcher: hosts the free page, offers a newer version, cashes the register gift and tells
 * of the reward for binding a phone.
 */
public class MainActivity extends BaseActivity implements RegisterGiftContract.RegisterGiftView {

    @Override
    public BasePresenter onCreatePresenter() {
        return new RegisterGiftPresenterImpl(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_main_layout;
    }

    @Override
    public void initData() {
        // After the activity is recreated, the fragment manager restores the earlier fragment. A
        // new one is added only when the container is empty, so two never stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, new FreeFragment()).commit();
        }
        RegisterGiftPresenterImpl presenter = (RegisterGiftPresenterImpl) mPresenter;
        presenter.loadVersionInfo();
        presenter.loadSelRegisterGift();
        presenter.loadBindRewardInfo();
    }

    @Override
    public void showVersionInfo(final VersionInfo versionInfo) {
        int versionCode;
        try {
            // If the app's own package cannot be looked up, no update is offered.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Only a strictly higher server code prompts: installed 12 with server 13 shows the
        // dialog, while 13 against 13 shows nothing.
        if (versionInfo.getVersionCode() > versionCode) {
            ConfirmDialog dialog = ConfirmDialog.newInstance("发现新版本" + versionInfo.getVersionName() + "，是否更新？");
            dialog.setConfirmText("更新");
            dialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // The update URL is handed, through an ACTION_VIEW Intent, to whatever app can
                    // view it.
                    ActivityLauncher.openWebPage(MainActivity.this, versionInfo.getUpdateUrl());
                }
            });
            dialog.show(this);
        }
    }

    @Override
    public void showRegisterGiftSelected() {
        ((RegisterGiftPresenterImpl) mPresenter).loadCashRegisterGift();
    }

    @Override
    public void showCashRegisterGift(CashRegisterGiftBody registerGiftBody) {
        // Success and failure both show the server's retInfo text as it comes.
        ToastUtil.show(registerGiftBody.getRetInfo());
    }

    @Override
    public void showCashRegisterGiftFailure(CashRegisterGiftBody registerGiftBody) {
        ToastUtil.show(registerGiftBody.getRetInfo());
    }

    @Override
    public void showBindRewardInfo(BindRewardInfo bindRewardInfo) {
        ToastUtil.show("绑定手机号即送" + bindRewardInfo.getRewardCoin() + "铜币");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }
}

/*
 * Screen for claiming a hongbao with a phone verification code, driven by GetHongBaoPresenter,
 * whose observable flags the layout reads. The layout calls the public methods that take a View.
 * They send a code, claim the hongbao, or go to login, the hongbao list or the first tab. A
 * presenter error shows a one-button dialog that closes the activity; a failed check closes it at
 * once.
 */
package com.zenlano.mall.user.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.util.ToastManager;
import com.base.widget.FullLinearLayoutManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.model.ErrorManager;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityGetHongbaoBinding;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.presenter.GetHongBaoPresenter;

public class GetHongBaoActivity extends BaseActivity<Application> implements GetHongBaoPresenter.CallBack {

    ActivityGetHongbaoBinding binding;

    GetHongBaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_get_hongbao);

        presenter=new GetHongBaoPresenter(this,this);
        binding.setPresenter(presenter);
        binding.setUser(User.getInstance());

        binding.recyclerViewHongbao.setLayoutManager(new FullLinearLayoutManager(this));
    }

    public void onGetVerifyClick(View v){
        // An invalid phone shows a toast. A valid phone while canSendCode is false is silently
        // ignored, so repeated taps send nothing.
        if(presenter.phoneValid.get()) {
            if(presenter.canSendCode.get()) {
                presenter.sendVerifyCode(v);
            }
        }else{
            ToastManager.showToast(this, R.string.str_please_input_correct_phone);
        }
    }

    public void onGetHongBaoClick(View v){
        presenter.getHongBao();
    }

    public void gotoLogin(View v){
        // The simple class name of this activity is passed to the login flow.
        application.gotoLogin(getClass().getSimpleName());
    }

    public void onClose(View v) {
        // Tab 0 is selected before finishing, so the user lands on that tab.
        application.selectTab(0);
        finish();
    }

    public void onGotoHongBaoList(View view) {
        openActivity(MyHongBaoActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base class tears down the activity.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onHongBaoError(ErrorManager errorManager) {
        //弹出错误提示，点击按钮或关闭对话框时结束页面
        LNCustomDialog.from(this)
                .setMessage(errorManager.getError())
                .setShowLeftButton(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    // Finishing on dismiss also covers closing the dialog without pressing the
                    // button, such as with Back.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .showSaved();
    }

    @Override
    public void onCheckFailed() {
        finish();
    }
}

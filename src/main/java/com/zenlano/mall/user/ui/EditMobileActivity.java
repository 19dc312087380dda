/*
 * Screen for verifying or changing the user's bound phone number. The steps are delegated to
 * EditMobilePresenter, and the User singleton is bound to the layout. Layout buttons route through
 * onClick by id: send a code, go to the next step, or confirm the new number. When the presenter
 * calls onPhoneAvailable, a dialog offers to merge accounts; confirming calls mergeAccount, and a
 * successful merge shows a toast and closes the screen. Bind or merge failures leave the screen
 * open.
 */
package com.zenlano.mall.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityEditMobileBinding;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.presenter.EditMobilePresenter;

public class EditMobileActivity extends BaseActivity<Application> implements View.OnClickListener, EditMobilePresenter.CallBack {

    EditMobilePresenter presenter;
    ActivityEditMobileBinding binding;

    @Override
    public CharSequence getActivityName() {
        // With no phone on the user, the title is "验证手机" (verify); otherwise it is "修改手机"
        // (change).
        return StringUtils.isEmpty(User.getInstance().getPhone())?"验证手机":"修改手机";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_mobile);
        setSupportActionBar(binding.toolbar);

        presenter = new EditMobilePresenter(this,this);
        binding.setPresenter(presenter);
        binding.setOnClick(this);
        binding.setUser(User.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_verify_old:
            // Both code buttons share one handler, and the clicked view is passed to the
            // presenter.
            case R.id.btn_get_verify_new:
                presenter.sendVerifyCode(v);
                break;
            case R.id.btn_edit_mobile_next:
                presenter.next();
                break;
            case R.id.btn_edit_mobile_confirm:
                presenter.submitBindPhone();
                break;
        }
    }

    @Override
    public void onBindFailed() {    }

    @Override
    public void onBindSuccess() {
        finish();
    }

    @Override
    public void onPhoneAvailable() {
        //显示提示信息
        LNCustomDialog.from(this)
                .setLeftTextRes(R.string.str_not_merge)
                .setRightTextRes(R.string.str_merge)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the right button merges; no listener is set on the left "not merge"
                        // button here.
                        presenter.mergeAccount();
                    }
                })
                .setShowTitle(false)
                .setCustomLayoutRes(R.layout.layout_edit_mobile_warning)
                .showSaved();
    }

    @Override
    public void onMergeSuccess() {
        ToastManager.showToast(this,R.string.str_merge_success);
        finish();
    }

    @Override
    public void onMergeFailed() {

    }
}

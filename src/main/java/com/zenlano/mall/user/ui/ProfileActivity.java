/*
 * Shows the profile screen bound to the User singleton, where a single click handler routes the
 * avatar, nickname, mobile and address rows. Changing the avatar asks for CAMERA permission
 * through PermissionGen on API 23 and above, and its success callback for request code 100 opens
 * the PickConfig single-image picker with a 400x400 square crop. The first path returned in
 * onActivityResult goes to ProfilePresenter.uploadAvatar, which reports back through
 * onAvatarUploaded. Every resume re-fetches user info through UserInfoManager.
 */
package com.zenlano.mall.user.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivityProfileBinding;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.ProfilePresenter;
import com.zenlano.mall.user.net.UserInfoManager;
import com.wq.photo.widget.PickConfig;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ProfileActivity extends BaseActivity<Application>
        implements View.OnClickListener, ProfilePresenter.CallBack {
    ActivityProfileBinding binding;
    ProfilePresenter presenter;

    @Override
    public CharSequence getActivityName() {
        return "个人资料";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setSupportActionBar(R.id.toolbar);
        binding.setUser(User.getInstance());
        binding.setOnClick(this);
        // Created after the binding; it is only used once a picked image comes back in
        // onActivityResult.
        presenter = new ProfilePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        // Views whose ids match no case do nothing.
        switch (v.getId()) {
            case R.id.layout_profile_avatar:
                chooseAvatar();
                break;
            case R.id.layout_profile_nick_name:
                showNickNameDialog();
                break;
            case R.id.layout_profile_mobile:
                openActivity(EditMobileActivity.class);
                break;
            case R.id.layout_profile_address:
                openActivity(MyAddressActivity.class);
                break;
            default:
                break;
        }
    }

    private void showNickNameDialog() {
        NickNameEditFragmentDialog dialog = new NickNameEditFragmentDialog();
        // Shown without a title bar in the ActivityDialog style, under the tag nick_name_edit.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActivityDialog);
        dialog.show(getSupportFragmentManager(), "nick_name_edit");
    }

    private void chooseAvatar() {
        // Below API 23 permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CAMERA});
        } else {
            pickAvatar();
        }
    }

    /**
     * Request code 100 matches the one passed to PermissionGen.needPermission in chooseAvatar.
     */
    @PermissionSuccess(requestCode = 100)
    public void pickAvatar() {
        PickConfig
                .builder(this)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .needCamera(true)
                .needCrop(true)
                .squareCrop(true)
                .cropSize(400, 400)
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets PermissionGen call pickAvatar once CAMERA is granted.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing; a missing or empty path list is ignored, and only the
        // first path is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            // 10607 is the request code of the photo picker
            if (requestCode == 10607) {
                List<String> result = data.getStringArrayListExtra("data");
                if (result != null && result.size() > 0) {
                    presenter.uploadAvatar(result.get(0));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes a null callback, so the refreshed user data reaches the screen only through the
        // bound User.
        UserInfoManager.getUserInfo(this, null);
    }

    @Override
    public void onAvatarUploaded() {
        ToastManager.showToast(this, R.string.str_upload_avatar_success);
    }
}

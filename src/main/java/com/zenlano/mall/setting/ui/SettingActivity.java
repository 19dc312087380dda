/*
 * Settings screen that binds its layout with itself as click handler, then shows the app version,
 * whether a newer version is known, and the combined size of two cache folders. Taps route through
 * one switch to cache clearing, the about page, an update check through the shared UpdateHelper,
 * or a confirmed logout. Cache sizing and clearing each run in an AsyncTask. Clearing ends by
 * running the size load again, so the label shows the emptied folders.
 */
package com.zenlano.mall.setting.ui;

import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.base.update.update.UpdateHelper;
import com.base.util.FileManager;
import com.base.util.SPCache;
import com.base.util.ToastManager;
import com.base.util.Version;
import com.bumptech.glide.Glide;
import com.zenlano.app.Application;
import com.zenlano.app.BaseActivity;
import com.zenlano.app.dialog.LNCustomDialog;
import com.zenlano.app.net.Api;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.ActivitySettingBinding;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity<Application> implements View.OnClickListener {

    ActivitySettingBinding binding;
    UpdateHelper updateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // get layout binding object
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setOnClick(this);

        // init update helper
        updateHelper = new UpdateHelper(this, Api.toFullUrl(Api.version), R.mipmap.ic_launcher, false, true);

        // support action bar
        setSupportActionBar(binding.toolbar);

        // load cache size
        loadCacheSize();

        // set app version
        binding.setVersion(Version.getVersion(this));
        binding.setHasNewVersion(UpdateHelper.hasNewVersion(this));
        // hasNewVersion is queried a second time here; the newer version text is set only when it
        // is true, otherwise the binding keeps its default.
        if (UpdateHelper.hasNewVersion(this))
            binding.setNewVersion(Version.getNewVersion(this));

        // set debug mode
        binding.setDebug(false);
    }

    @Override
    public CharSequence getActivityName() {
        return "设置";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_setting_clear:
                clearCache();
                break;
            case R.id.layout_setting_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.layout_setting_check_update:
                updateHelper.checkUpdate();
                break;
            case R.id.layout_setting_logout:
                new LNCustomDialog()
                        .setMessageRes(R.string.str_confirm_logout)
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout runs only from the dialog's right button; the activity
                                // then closes.
                                application.logout();

                                finish();
                            }
                        })
                        .showIn(getSupportFragmentManager());
                break;
        }
    }

    /**
     * 计算缓存大小
     */
    private void loadCacheSize() {
        new AsyncTask<String, Void, Float>() {
            @Override
            protected Float doInBackground(String... params) {
                // Sums the app cache folder and Glide's photo cache folder off the main thread;
                // the label later appends M to this number.
                float size = FileManager.getFolderSize(new File(FileManager.getCachePath(SettingActivity.this))) +
                        FileManager.getFolderSize(Glide.getPhotoCacheDir(SettingActivity.this));
                return size;
            }

            @Override
            protected void onPostExecute(Float size) {
                super.onPostExecute(size);
                // Zero is shown as "0M" with no space; any other value keeps at most one decimal,
                // e.g. 12.34 becomes "12.3 M" and 5.0 becomes "5 M".
                if (size == 0) {
                    binding.txtSettingCache.setText("0M");
                    return;
                }

                DecimalFormat format = new DecimalFormat("#.#");
                binding.txtSettingCache.setText(format.format(size) + " M");
            }
        }.execute("");
    }

    /**
     * 清理缓存
     */
    private void clearCache() {
        new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the background deletion starts, so the user sees
                // feedback at once.
                ToastManager.showToast(SettingActivity.this, R.string.str_cleanning);
            }

            @Override
            protected String doInBackground(String... params) {
                FileManager.clearCache();
                FileManager.deleteFile(Glide.getPhotoCacheDir(SettingActivity.this));
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                ToastManager.showToast(SettingActivity.this, R.string.str_clean_success);
                // Reloads the size after deletion so the label reflects the cleared folders.
                loadCacheSize();
            }
        }.execute("");
    }

    public void changeHost(View view) {
        // Toggles the stored host between two values, treating a missing entry as develop; the new
        // base URL goes to both the binding and the static Api.HOST, so requests built afterwards
        // through Api use it.
        if (((String) SPCache.get(this, "host", String.class, "develop")).equals("develop")) {
            SPCache.put(this, "host", "test");
            binding.setHost("http://api.shop.example/");
            Api.HOST = "http://api.shop.example/";
        } else {
            SPCache.put(this, "host", "develop");
            binding.setHost("http://203.0.113.10:10006/");
            Api.HOST = "http://203.0.113.10:10006/";
        }
    }
}

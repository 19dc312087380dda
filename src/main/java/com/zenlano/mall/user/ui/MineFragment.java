/*
 * Provides the user tab: it binds the shared User singleton and a MinePresenter to its layout, and
 * supplies click listeners that open HongBao, address, help, profile and WaterTiki screens or call
 * the service phone. The settings menu item gets a badge whose colors depend on
 * UpdateHelper.hasNewVersion. The HongBao, address, WaterTiki and settings entries check
 * User.getInstance().isLogin() first and show a toast instead when nobody is logged in. The
 * binding and presenter are created once per fragment object and reused, and the presenter
 * refreshes whenever resumePresenter runs.
 */
package com.zenlano.mall.user.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.base.update.update.UpdateHelper;
import com.base.util.Phone;
import com.base.util.ToastManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentMineBinding;
import com.zenlano.mall.setting.ui.SettingActivity;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.presenter.MinePresenter;
import com.zenlano.mall.watertiki.ui.MyWaterTikiListActivity;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;

public class MineFragment extends BaseFragment<Application>
        implements MinePresenter.CallBack {
    /**
     * Kept across onCreateView calls so the same view tree is returned when the view is recreated.
     */
    FragmentMineBinding binding;
    /**
     * Created in onCreate, before onViewCreated binds it to the layout; the null check keeps an
     * existing instance.
     */
    MinePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        if (presenter == null) {
            presenter = new MinePresenter(getActivity(), this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_mine, menu);
        // a visible badge on the settings icon signals an available update
        if (UpdateHelper.hasNewVersion(getActivity())) {
            // With an update, the badge colors are opaque white; the call before it updates the
            // same item with a count of 0.
            ActionItemBadge.update(menu.findItem(R.id.m_mine_setting), 0);
            ActionItemBadge.update(getActivity(), menu.findItem(R.id.m_mine_setting), getResources().getDrawable(R.drawable.shezhi), new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.menu_action_item_badge, Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), 200), 0);

        } else {
            // Color.argb(0, 0, 0, 0) is fully transparent, so the same icon is drawn with an
            // invisible badge when no update exists.
            ActionItemBadge.update(getActivity(), menu.findItem(R.id.m_mine_setting), getResources().getDrawable(R.drawable.shezhi), new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.menu_action_item_badge, Color.argb(0, 0, 0, 0),
                    Color.argb(0, 0, 0, 0), Color.argb(0, 0, 0, 0), 200), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is returned in both cases, so the selection is not reported as consumed
        // here.
        if (item.getItemId() == R.id.m_mine_setting) {
            if (User.getInstance().isLogin()) openActivity(SettingActivity.class);
            else ToastManager.showToastText(getActivity(), "请先登录");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            // A null parent with attachToRoot false returns a detached root that the fragment
            // manager attaches itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(binding.toolbar);
        // This toolbar shows no up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        binding.setPresenter(presenter);
        binding.setUser(User.getInstance());
        binding.setOnMyHongBaoClick(myHongBaoClickListener);
        binding.setOnMyAddressClick(myAddressClickListener);
        binding.setOnHelpClick(helpClickListener);
        binding.setOnCall400(call400ClickListener);
        binding.setOnAvatarClick(avatarClickListener);
        binding.setOnMyWaterTikiClick(myWaterTikiClickListener);

        // Only a non-empty servicePhone replaces the label; otherwise the layout's own text stays.
        if (LNTextUtil.isNotEmpty(Application.servicePhone))
            binding.txtServicePhone.setText("联系客服："+Application.servicePhone);
    }

    /**
     * Listener fields are set up when the fragment object is built, so they exist before
     * onViewCreated hands them to the binding.
     */
    public View.OnClickListener myHongBaoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (User.getInstance().isLogin()) openActivity(MyHongBaoActivity.class);
            else ToastManager.showToast(getActivity(), R.string.str_please_login_first);
        }
    };

    public View.OnClickListener myAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (User.getInstance().isLogin()) openActivity(MyAddressActivity.class);
            else ToastManager.showToast(getActivity(), R.string.str_please_login_first);
        }
    };

    /**
     * Help, the avatar and the service call open without a login check.
     */
    public View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openActivity(HelpActivity.class);
        }
    };

    private View.OnClickListener call400ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // fall back to the bundled hotline when no service phone is configured
            Phone.call(getContext(),
                    LNTextUtil.isNotEmpty(Application.servicePhone)?Application.servicePhone:getString(R.string._400));
        }
    };

    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openActivity(ProfileActivity.class);
        }
    };

    private View.OnClickListener myWaterTikiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (User.getInstance().isLogin()) openActivity(MyWaterTikiListActivity.class);
            else ToastManager.showToast(getActivity(), R.string.str_please_login_first);
        }
    };

    @Override
    protected void resumePresenter() {
        super.resumePresenter();
        // Reloads the presenter's data each time the base class resumes it.
        presenter.refresh();
    }

    @Override
    public void onUserInfoLoaded() {
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "我的";
    }
}

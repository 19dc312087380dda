/*
 * Loads the user's hongbaos in two stages. The "normal" load fills the adapter and, when it is
 * non-empty, adds a placeholder item with id -1 at the end. Tapping that placeholder runs a single
 * "invalid" load whose items are appended. The HongBaoManager is created on the first load and
 * reused; its callbacks pass results through showHongBaos and then to CallBack. hongBaoType and
 * loadedMore are shared between the click listener, showHongBaos and refresh. refresh resets them
 * so the placeholder can load the extra items again.
 */
package com.zenlano.mall.user.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.base.util.ToastManager;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.R;
import com.zenlano.mall.user.adapter.MyHongBaoAdapter;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.data.User;
import com.zenlano.mall.user.net.HongBaoManager;

import java.util.List;

public class MyHongBaoPresenter extends BasePresenter {

    public interface CallBack {
        void onHongBaosLoaded(List<HongBao> hongBaos);
        void onLoadFinished();
    }

    public MyHongBaoAdapter hongBaoAdapter;

    //adapter
    public ObservableField<MyHongBaoAdapter> adapter = new ObservableField<>();

    CallBack callBack;

    // 红包类型
    private String hongBaoType = "normal";

    //标识当前是否空白
    public ObservableBoolean emptyObservable = new ObservableBoolean(false);

    /**
     * One instance is reused: its id is set to -1 and it is appended to every non-empty normal
     * list.
     */
    HongBao placeholderHongBao = new HongBao();

    HongBaoManager hongBaoManager;

    //标识是否已经加载多出的不常用的红包
    private boolean loadedMore = false;

    public MyHongBaoPresenter(Context context,CallBack callBack){
        super(context);
        this.callBack = callBack;
        // The listener field is already assigned here, because field initializers run before the
        // constructor body.
        hongBaoAdapter = new MyHongBaoAdapter(onUnusableHongBaoClickListener);
        // Published at once: MyHongBaoFragment reads adapter.get() even when no packet loaded.
        adapter.set(hongBaoAdapter);
    }

    //显示更多红包
    public final View.OnClickListener onUnusableHongBaoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the HongBao bound to the row. A null tag goes to the else branch and
            // is treated like the placeholder.
            HongBao hongBao = (HongBao) v.getTag();
            //id为-1的是占位项,即查看其他红包的入口
            if (hongBao!=null&&hongBao.getId()!=-1) {
                hongBaoManager.toggleOtherLimit(v, hongBao);
            }else{
                //检查是否已经加载过多出的红包
                if(!loadedMore){
                    //切换红包类型
                    hongBaoType = "invalid";
                    // Once loadedMore is true, further placeholder taps do nothing until refresh
                    // resets it.
                    loadHongBaos();
                }
            }
        }
    };

    //加载红包
    private void loadHongBaos(){
        if (request != null) {
            request.cancel();
        }
        // Created once. Its callbacks capture this presenter, so later loads reuse the same
        // manager.
        if (hongBaoManager == null) {
            hongBaoManager = new HongBaoManager(new HongBaoManager.GetHongBaoCallBack() {
                @Override
                public void onHongBaosLoaded(List<HongBao> hongBaos) {
                    showHongBaos(hongBaos);
                    callBack.onHongBaosLoaded(hongBaos);
                }

                @Override
                public void onError(Throwable throwable, boolean isOnCallback) {
                    // On error the adapter is published again, so bound views keep showing the
                    // current items.
                    adapter.set(hongBaoAdapter);
                }

                @Override
                public void onFinish() {
                    callBack.onLoadFinished();
                }
            });
        }
        // hongBaoType is read at call time, so one manager serves both the normal and the invalid
        // load.
        request = hongBaoManager.loadHongBaos(hongBaoType);
    }


    //显示红包
    private void showHongBaos(List<HongBao> hongBaos){
        if ("normal".equals(hongBaoType)) {
            //检查是是否存在红包,存在红包,显示红包和其他红包入口
            if (hongBaos != null && hongBaos.size() > 0) {
                //占位hongBao
                placeholderHongBao.setId(-1);
                // This adds to the caller's list, and onHongBaosLoaded passes that same list on,
                // so CallBack also sees the placeholder as the last item.
                hongBaos.add(placeholderHongBao);
                hongBaoAdapter.setItems(hongBaos, 1);
                adapter.set(hongBaoAdapter);
                emptyObservable.set(false);
            }else {
                //如果无可用红包,显示空白状态
                emptyObservable.set(true);
            }
        }else{
            // An empty invalid result only shows a toast and leaves loadedMore false, so the
            // placeholder can be tapped to try again.
            if(hongBaos.size()==0){
                ToastManager.showToast(context,R.string.str_no_unuseable_hongbao);
            }else {
                //追加新加载的不可用红包
                hongBaoAdapter.addItems(hongBaos);
                adapter.set(hongBaoAdapter);
                // Set only after items were really appended, which blocks further invalid loads.
                loadedMore = true;
            }
        }
    }


    public void refresh() {
        if (User.getInstance().isLogin()) {
            // Reset before loading, so the normal result replaces the adapter's items rather than
            // being appended.
            hongBaoType = "normal";
            loadedMore = false;
            loadHongBaos();
        }
    }
}

/*
 * Fetches a user's HongBao lists and per-item limit texts over HTTP and reports the results
 * through the callback given at construction. Both list loaders parse the response into HongBao
 * objects and pass them to onHongBaosLoaded; errors go to onError, and onFinish comes from the
 * final callback. loadOtherLimits and collapseView drive a row's expandable limit text: the
 * fetched lines are written into the HongBao, its showing flag flips, and the row's
 * txt_hong_bao_limit view is animated open or shut. checkClaimableCount reports to its own
 * listener and sends no request unless the user is logged in.
 */
package com.zenlano.mall.user.net;

import android.animation.Animator;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.StringUtils;
import com.base.util.anim.AnimationManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.util.LNTextUtil;
import com.zenlano.mall.R;
import com.zenlano.mall.user.data.HongBao;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 红包网络管理器
 */

public class HongBaoManager {
    /**
     * May be null; every forwarding call checks it first.
     */
    private final GetHongBaoCallBack callBack;


    public HongBaoManager(GetHongBaoCallBack callBack){
        this.callBack=callBack;
    }
    /**
     * 加载用户我的红包列表
     * @param status
     * @return
     */
    public Callback.Cancelable loadHongBaos(String status){
        // The uid is formatted into the userBonus path; a blank status sends no status parameter
        // at all.
        RequestParams requestParams=new RequestParams(Api.HOST+ MessageFormat.format(Api.userBonus, User.getInstance().getUid()+""));
        if(LNTextUtil.isNotEmpty(status)){
            requestParams.addParameter("status",status);
        }
        return XUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The list sits under the response's data key, whereas loadAvailableHongBaos
                // parses the whole body as an array.
                List<HongBao> hongBaos=JSON.parseArray(JsonManager.getJsonValue(result,"data"),HongBao.class);
                if(callBack!=null)
                    callBack.onHongBaosLoaded(hongBaos);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(callBack!=null){callBack.onError(ex, isOnCallback);}
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if(callBack!=null)
                    callBack.onFinish();
            }
        });

    }

    /**
     * 加载可用红包列表
     */
    public Callback.Cancelable loadAvailableHongBaos(String orderNo){
        // uid and orderNo fill the userOrderBonus placeholders, and status is always sent as
        // available.
        RequestParams requestParams=new RequestParams(Api.toFullUrl(MessageFormat.format(Api.userOrderBonus, User.getInstance().getUid()+"",orderNo)));
        requestParams.addParameter("status","available");
        return XUtils.get(requestParams,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<HongBao> hongBaos= JSONObject.parseArray(result,HongBao.class);
                if(callBack!=null)
                    callBack.onHongBaosLoaded(hongBaos);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if(callBack!=null){callBack.onError(ex, isOnCallback);}
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if(callBack!=null)
                    callBack.onFinish();
            }
        });
    }

    public void loadOtherLimits(HongBao hongBao,View item_root){
        // Returns nothing and uses no callback; the result shows only through the HongBao's bound
        // properties and the expanded view.
        RequestParams requestParams=new RequestParams(Api.HOST+ Api.formatPath(Api.userBonusLimits, User.getInstance().getUid(),hongBao.getId()));
        XUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body leaves the row collapsed and its text unchanged.
                if(StringUtils.isNotEmpty(result)){
                    JSONArray limits=JSON.parseArray(result);
                    String limits_text="";
                    // Elements are joined by newlines with none at the end, so three elements a, b
                    // and c give "a\nb\nc".
                    for (int i = 0; i < limits.size(); i++) {
                        limits_text+=limits.get(i).toString();
                        if(i<limits.size()-1)
                            limits_text+="\n";

                    }
                    // The text is set before the flag and the expand comes last, so the view opens
                    // with its content already in place.
                    hongBao.setOtherLimitsText(limits_text);
                    hongBao.setShowingOtherLimit(true);
                    expandView(item_root.findViewById(R.id.txt_hong_bao_limit));

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Expand the view.
     */
    public void expandView( View view) {
        // Grows from height 0 over 200 ms, the same duration the collapse uses.
        AnimationManager.expand(view, 0, 200);
    }

    /**
     * Collapse the view.
     */
    public void collapseView(View view, final HongBao hongBao) {
        // Starts from the current height; the showing flag is cleared only when the animation
        // ends, so a toggle during the animation still treats the row as shown.
        AnimationManager.collapse(view, view.getHeight(), 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hongBao.setShowingOtherLimit(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void toggleOtherLimit(View item_root, HongBao hongBao) {
        // Opening always fetches the limits again; text already held in otherLimitText is not
        // reused.
        if(hongBao.isShowingOtherLimit()){
            collapseView(item_root.findViewById(R.id.txt_hong_bao_limit),hongBao);
        }else{
            loadOtherLimits(hongBao,item_root);
        }
    }

    /**
     * 获取当前用户可领取的红包个数
     * @param cityCode
     * @param listener
     */
    public Callback.Cancelable checkClaimableCount(String cityCode, final CheckGetableHongBaoCountCallBack listener) {
        // When logged out, no request is made, the listener gets no call, and null is returned.
        if(User.getInstance().isLogin()){
            RequestParams requestParams=new RequestParams(Api.toFullUrl(Api.search));
            requestParams.addParameter("resource","bonus");
            requestParams.addParameter("act","can-claim");
            requestParams.addParameter("city",cityCode);
            requestParams.addParameter("uid", User.getInstance().getUid());
            return XUtils.get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    int count=0;
                    // An empty or unparsable body leaves count at 0; otherwise count is the array
                    // length, so three elements give 3.
                    if(LNTextUtil.isNotEmpty(result)) {
                        JSONArray jsonArray =null;
                        try {jsonArray= JSONObject.parseArray(result);
                        }catch (Exception e){}
                        if(jsonArray!=null)count=jsonArray.size();
                    }if(listener!=null)listener.onCount(count);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if(listener!=null)listener.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    if(listener!=null)listener.onFinish();
                }
            },"");
        }
        return null;

    }

    /**
     * Listener for checkClaimableCount; onFinish follows onCount or onError.
     */
    public interface CheckGetableHongBaoCountCallBack {
        void onError(Throwable ex, boolean isOnCallback);
        void onCount(int count);
        void onFinish();
    }

    /**
     * Receiver shared by both list loaders; onFinish follows the loaded or error call.
     */
    public interface GetHongBaoCallBack {
        void onHongBaosLoaded(List<HongBao> hongBaos);
        void onError(Throwable ex, boolean isOnCallback);
        void onFinish();
    }
}

/*
 * Shows a bottom share popup for a web link. It sends the link to WeChat as a webpage message, to
 * a chat or the timeline, or copies it to the clipboard. The constructor starts an asynchronous
 * Glide load of an 80 by 80 thumbnail, then shows the popup. Sharing waits on the imageReady flag,
 * which the load sets on success or failure. Dismissing the popup restores the window's opacity
 * and clears the helper's references.
 */
package com.zenlano.app.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.LayoutShareBinding;
import com.zenlano.mall.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareHelper {

    PopupWindow popupWindow;
    LayoutShareBinding binding;

    String title = null;
    /**
     * Fixed description text sent with every shared message.
     */
    String description = "用优送订水、买果，不用出门都可以搞掂啦！新用户还送百元红包！";
    String imagePath = null;
    String link = null;
    Bitmap thumbnail = null;

    private IWXAPI wxApi = null;

    View parentView;

    /**
     * parentView must be assigned before loadThumbnail, which uses its context. imageTarget
     * already exists because field initializers run before the constructor body.
     */
    public ShareHelper(View parentView, String title, String imagePath, String link) {
        this.parentView = parentView;
        this.title = title;
        this.imagePath = imagePath;
        this.link = link;

        Log.d("idebug", "title=" + title + "\nimagePath=" + imagePath + "\nlink=" + link);

        loadThumbnail(imagePath);
        init();
    }

    private void init() {
        // Created each time a popup is built; shareToWeChat sends its request through this object.
        wxApi = WXAPIFactory.createWXAPI(parentView.getContext(), "YOUR_WECHAT_APP_ID");

        binding = DataBindingUtil.inflate(LayoutInflater.from(parentView.getContext()), R.layout.layout_share,
                null, false);
        binding.setItemclick(itemClickListener);

        popupWindow = new PopupWindow(binding.getRoot(), RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(cd);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores opacity from the dimming below and clears fields. imageTarget's failure
                // callback checks parentView because the load can finish after this runs.
                WindowManager.LayoutParams params = ((Activity) parentView.getContext()).getWindow()
                        .getAttributes();
                params.alpha = 1f;
                ((Activity) parentView.getContext()).getWindow().setAttributes(params);
                System.gc();

                popupWindow = null;
                parentView = null;
                binding = null;
                itemClickListener = null;
                thumbnail = null;
                link = null;
                title = null;
                imagePath = null;
            }
        });

        // Dim the background
        WindowManager.LayoutParams params = ((Activity) parentView.getContext()).getWindow().getAttributes();
        // Dims the activity to 40% opacity behind the share popup.
        final float darkenAlpha = 0.4f;
        params.alpha = darkenAlpha;
        ((Activity) parentView.getContext()).getWindow().setAttributes(params);

        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    private void hide() {
        popupWindow.dismiss();
    }

    /**
     * scene selects chat or timeline. Until the thumbnail load has finished either way, a
     * please-wait toast is shown and nothing is sent. Once ready, the thumbnail is encoded as PNG
     * bytes into thumbData, and the popup closes after the request is passed to the API.
     */
    private void shareToWeChat(int scene) {
        if (imageReady) {
            Log.d("idebug", "title=" + title + "\ndescription=" + description + "\nlink=" + link +
                    "\nimage=" + imagePath);
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = link;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            Log.d("idebug", "thumb is null?" + ((thumbnail == null) ? "true" : "false") + "\nbyte count=" +
                    thumbnail.getByteCount());
            msg.thumbData = Util.bitmapToPngBytes(thumbnail, false);
            Log.d("idebug", "thumbData length=" + msg.thumbData.length);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Each request gets its own transaction id, built from the type and the current time.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
            Log.d("idebug", "start share");

            hide();
        } else {
            Toast.makeText(parentView.getContext(), "数据准备中，请稍后", Toast.LENGTH_SHORT).show();
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These are separate ifs, but a view id can match at most one branch.
            if (v.getId() == R.id.btn_friends) {
                Log.d("idebug", "btn_friends");
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
            }
            if (v.getId() == R.id.btn_friendcircle) {
                Log.d("idebug", "btn_friendcircle");
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
            }
            if (v.getId() == R.id.btn_copylink) {
                copyToClipboard(link);
            }
            if (v.getId() == R.id.btn_cancel) {
                hide();
            }
        }
    };

    /**
     * Trims the link before copying, then confirms with a toast and closes the popup.
     */
    private void copyToClipboard(String link) {
        ClipboardManager cm = (ClipboardManager) parentView.getContext().getSystemService(Context
                .CLIPBOARD_SERVICE);
        cm.setText(link.trim());
        Toast.makeText(parentView.getContext(), "链接已复制到剪贴板", Toast.LENGTH_SHORT).show();
        hide();
    }

    /**
     * Returns the type followed by the current epoch milliseconds. A null type gives the
     * milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    private void loadThumbnail(String url) {
        // fallback names the launcher icon as Glide's drawable for a null url. The thumbnail
        // itself is set only by imageTarget's callbacks.
        Glide.with(parentView.getContext()).load(url).asBitmap().fallback(R.mipmap.ic_launcher).into(imageTarget);
    }

    /**
     * Set by either callback of imageTarget; shareToWeChat refuses to send while it is false.
     */
    boolean imageReady = false;
    /**
     * Requests the bitmap at 80 by 80 pixels.
     */
    SimpleTarget imageTarget = new SimpleTarget<Bitmap>(80, 80) {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            thumbnail = resource;
            Log.d("idebug", "size=" + thumbnail.getByteCount());
            imageReady = true;
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            Log.d("idebug", "load image onLoadFailed");
            // On failure the launcher icon becomes the thumbnail unless the popup was already
            // dismissed and parentView cleared. imageReady is set regardless, so sharing is never
            // blocked waiting on a failed load.
            if (parentView != null) {
                thumbnail = BitmapFactory.decodeResource(parentView.getContext().getResources(), R.mipmap.ic_launcher);
            }
            imageReady = true;
        }
    };
}

/*
 * Fetches a JSON version file, records the advertised version, and when that version is newer than
 * the installed one shows a dialog that downloads and installs the APK. checkUpdate sends the
 * request through XUtils. Its success handler stores the version, checks it with hasNewVersion
 * (which uses compareVersion), and then shows either the dialog or a toast. download saves the
 * file to a cache directory, can show a progress notification whose tap opens the ACTION_CANCEL
 * screen, and keeps this helper posted as a sticky EventBus event until the download finishes.
 * install then hands the file to the system installer, through a FileProvider URI on Android N and
 * later.
 */
package com.base.update.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.network.xutils.XUtils;
import com.base.util.SPCache;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.base.util.Version;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 检查更新：请求 checkUrl 得到版本信息
 * <pre>
 * {"version": "1.2.0", "url": "http://.../app.apk", "description": "更新内容"}
 * </pre>
 * 记录最新版本（Version:new），有新版本时弹框提示，确认后下载安装包（通知栏显示进度）并安装。
 * <p>
 * 下载期间本对象作为 sticky 事件发出，点击通知打开的页面（action {@link #ACTION_CANCEL}）收到后调用 cancel() 取消下载。
 */
public class UpdateHelper {

    /**
     * 下载通知点击时打开的页面的 action（该页面取消下载）
     */
    public static final String ACTION_CANCEL = "com.base.update.update.CANCEL";
    /**
     * 安装包的 FileProvider authority 为 包名 + 此后缀
     */
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Channel id used on Android O and later, where every notification needs a channel.
     */
    private static final String CHANNEL_ID = "update";
    /**
     * One fixed id, so each progress update replaces the same notification and onFinished can
     * cancel it.
     */
    private static final int NOTIFICATION_ID = 0x7570;

    private final Context context;
    private final String checkUrl;
    private final int iconRes;
    private final boolean silent;
    private final boolean showNotification;

    /**
     * Non-null while a check is running; a new checkUpdate cancels it first.
     */
    private Callback.Cancelable checkRequest;
    /**
     * Non-null from the start of a download until its onFinished; it blocks a second download and
     * lets cancel stop this one.
     */
    private Callback.Cancelable downloadRequest;

    /**
     * @param context          上下文（弹框用Activity）
     * @param checkUrl         版本信息地址
     * @param iconRes          通知图标
     * @param silent           true: 已是最新版本或检查失败时不提示
     * @param showNotification true: 下载时在通知栏显示进度
     */
    public UpdateHelper(Context context, String checkUrl, int iconRes, boolean silent, boolean showNotification) {
        this.context = context;
        this.checkUrl = checkUrl;
        this.iconRes = iconRes;
        this.silent = silent;
        this.showNotification = showNotification;
    }

    /**
     * 已记录的最新版本是否比已安装的版本新
     */
    public static boolean hasNewVersion(Context context) {
        // A null or empty newVersion gives false without any comparison.
        String newVersion = Version.getNewVersion(context);
        // Example: a recorded 1.10.0 against an installed 1.9.3 compares 10 with 9, so it returns
        // true.
        return StringUtils.isNotEmpty(newVersion) && compareVersion(newVersion, Version.getVersion(context)) > 0;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        if (checkRequest != null) {
            // A cancelled request doesn't reach onSuccess, so only the newer check's result shows
            // a dialog or toast.
            checkRequest.cancel();
        }
        checkRequest = XUtils.get(new RequestParams(checkUrl), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // fastjson returns null from getString for missing keys.
                JSONObject json = JSON.parseObject(result);
                String version = json.getString("version");
                // A missing version is stored as an empty string.
                SPCache.put(context, Version.NewVersion, version == null ? "" : version);
                if (hasNewVersion(context)) {
                    showUpdateDialog(version, json.getString("url"), json.getString("description"));
                } else if (!silent) {
                    ToastManager.showToastText(context, "已是最新版本");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!silent) {
                    ToastManager.showToastText(context, "检查更新失败");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Cleared on every outcome, including cancel, so the next checkUpdate has nothing
                // to cancel.
                checkRequest = null;
            }
        });
    }

    /**
     * 取消正在进行的下载
     */
    public void cancel() {
        // Does nothing when no download is running; after a cancel, xUtils calls onFinished, which
        // clears the download state.
        if (downloadRequest != null) {
            downloadRequest.cancel();
        }
    }

    private void showUpdateDialog(String version, final String apkUrl, String description) {
        // The negative button only dismisses the dialog; only the positive button starts a
        // download.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage(description == null ? "" : description)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(apkUrl);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void download(String apkUrl) {
        // A download already running makes this a no-op, so repeated taps don't start a second
        // one.
        if (downloadRequest != null) {
            return;
        }
        // Prefers the external cache directory and falls back to the internal cache when it is
        // unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, "update.apk");
        RequestParams params = new RequestParams(apkUrl);
        params.setSaveFilePath(apk.getAbsolutePath());
        // A fixed name with auto-rename off keeps the APK at this exact path, which install later
        // receives.
        params.setAutoRename(false);
        // Posted so the cancel screen opened from the notification can reach this helper.
        EventBus.getDefault().postSticky(this);
        // Created before the request so progress can update it; null when notifications are off,
        // and every notification step checks for that.
        final NotificationCompat.Builder notification = showNotification ? createNotification() : null;
        downloadRequest = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // total is 0 or less when the size is unknown, and the bar is then left as it was.
                if (notification != null && total > 0) {
                    // Example: 3 MB of 12 MB gives 3 * 100 / 12 = 25; the multiplication is done
                    // in long, so large files don't overflow.
                    notification.setProgress(100, (int) (current * 100 / total), false);
                    getNotificationManager().notify(NOTIFICATION_ID, notification.build());
                }
            }

            @Override
            public void onSuccess(File result) {
                // Only success installs; an error shows a toast and a cancel shows nothing.
                install(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastManager.showToastText(context, "下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so the lock, the sticky
                // event and the notification are cleared in each case.
                downloadRequest = null;
                // Removes this exact instance, so a cancel screen opened afterwards finds no
                // helper.
                EventBus.getDefault().removeStickyEvent(UpdateHelper.this);
                if (notification != null) {
                    getNotificationManager().cancel(NOTIFICATION_ID);
                }
            }
        });
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationCompat.Builder createNotification() {
        // Channels exist only from Android O; creating one with an id that already exists keeps
        // the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "更新", NotificationManager.IMPORTANCE_LOW));
        }
        // setPackage limits the intent to this app's activities that handle ACTION_CANCEL.
        Intent cancelIntent = new Intent(ACTION_CANCEL).setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent, and
        // FLAG_IMMUTABLE keeps its intent unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the user can't swipe it away during the download; the bar starts at 0 of
        // 100.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle("正在下载新版本")
                .setContentText("点击取消下载")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setProgress(100, 0, false);
        // Shown at once, before the first progress callback.
        getNotificationManager().notify(NOTIFICATION_ID, builder.build());
        return builder;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N a file URI cannot be shared with another app, so a content URI from the
        // FileProvider with authority package name plus FILE_PROVIDER_SUFFIX is used, and the
        // installer is granted read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 比较版本号（按 . 分段的数字），a 新于 b 时返回正数
     */
    static int compareVersion(String a, String b) {
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        // Runs over the longer of the two arrays, and missing parts count as 0, so
        // compareVersion("1.2", "1.2.0") returns 0 and compareVersion("1.10", "1.9") returns 10 -
        // 9 = 1.
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? parseInt(as[i]) : 0;
            int y = i < bs.length ? parseInt(bs[i]) : 0;
            if (x != y) {
                // Callers use only the sign; the value is the difference of the first unequal
                // parts.
                return x - y;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        // Only the leading digits count, so "2-beta" is 2.
        int value = 0;
        // A part that starts with a non-digit, such as "rc1", parses to 0.
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            value = value * 10 + (s.charAt(i) - '0');
        }
        return value;
    }
}

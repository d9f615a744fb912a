/*
 * Offers an app update described by a VersionPushEntity, and upData chooses the path. On a rooted
 * device the APK is downloaded silently to the app's external data folder, and installApp installs
 * it with a root shell after a signature check. Otherwise an update dialog is shown, and its
 * button starts a download through the appupdate DownloadManager, which opens the system install
 * page. Static fields hold the one open update dialog and the progress spinner, so download
 * callbacks can close a spinner shown earlier.
 */
package com.pribenix.yuntulibrary.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ShellUtils;
import com.blankj.utilcode.util.Utils;
import com.pribenix.yuntulibrary.R;
import com.pribenix.yuntulibrary.ui.entity.VersionPushEntity;

import java.io.File;
import java.util.Arrays;

public class AppCheckVersionUtils {
    /**
     * Kept so the next upData call can dismiss the previous dialog instead of stacking a second
     * one.
     */
    private static AlertDialog alertDialog;
    /**
     * Set by showDialog and closed by the download callbacks; it stays null on rooted devices,
     * hence the null checks before dismiss.
     */
    private static ProgressDialog progressDialog;

    /**
     * Rooted path with no dialog at all; an empty source URL ends the call before any download
     * starts.
     */
    private static void downApkResourcesRoot(Context context, VersionPushEntity remoteVersionInfo) {
        // Example: for package a.b the file lands in the external storage root under
        // Android/data/a.b/PribenixRed.apk.
        String target = Environment.getExternalStorageDirectory() + "/Android/data/" + AppUtils.getAppPackageName() + "/";
        if (ObjectUtils.isEmpty(remoteVersionInfo.getSource()))
            return;
        DownloadUtils.getInstance().download(remoteVersionInfo.getSource(), target,"PribenixRed.apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The install path reuses the same fixed file name, so it must match the name
                // passed to download.
                installApp(context, target + "PribenixRed.apk");
            }

            @Override
            public void onDownloadFailed() {
                ToastKit.showShort("下载失败！");
            }
        });

    }

    /**
     * A null context returns quietly because the dialog needs a context to build and show.
     */
    private static void showDialog(Context context) {
        if (context == null)
            return;
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("软件更新中");
        progressDialog.setMessage("软件正在更新中,请稍等...");
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }
    public static void downApkResources(Context context, VersionPushEntity remoteVersionInfo) {
        DownloadManager manager = DownloadManager.getInstance(context);
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话中按钮文字的颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置下载过程的监听
                .setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {
                        // The spinner appears only when the device lacks root.
                        if (!SystemCtrlUtil.sysHasRootPerssion()) {
                            showDialog(context);
                        }
                    }

                    @Override
                    public void downloading(int max, int progress) {
                        // Closes the spinner as soon as progress reaches the maximum; done and
                        // error close it too, and dismissing an already closed dialog does
                        // nothing.
                        if(max == progress) {
                            if(progressDialog!=null)progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void done(File apk) {
                        if(progressDialog!=null)progressDialog.dismiss();
                    }
                    @Override
                    public void cancel() {
                    }
                    @Override
                    public void error(Exception e) {
                        ToastKit.showShort(e.getMessage());
                        if(progressDialog!=null)progressDialog.dismiss();
                    }
                });
        // The APK is named after the app label plus ".apk".
        manager.setApkName(AppUtils.getAppName()+".apk")
                .setApkUrl(remoteVersionInfo.getSource())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .download();
    }

    /**
     * Entry point. Any exception while building or showing the dialog is caught and dropped, and
     * the call then returns with nothing shown.
     */
    public static void upData(Context context, VersionPushEntity remoteVersionInfo) {
        try {
            if (SystemCtrlUtil.sysHasRootPerssion()) {
                downApkResourcesRoot(context, remoteVersionInfo);
            } else {
                if (context==null) return;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Not cancelable, so back or an outside tap cannot close it; only its buttons can.
                builder.setCancelable(false);
                // The updata_tip string serves as a format pattern with the remote version filled
                // in.
                builder.setTitle(String.format(Utils.getApp().getString(R.string.updata_tip), remoteVersionInfo.getVersion()));
                builder.setMessage(Utils.getApp().getString(R.string.updata_device) + remoteVersionInfo.getName() + "\r\n"
                        + Utils.getApp().getString(R.string.updata_context) + remoteVersionInfo.getRemark());
                builder.setPositiveButton(R.string.update, (dialog1, which) -> {
                    dialog1.dismiss();
                    downApkResources(context,remoteVersionInfo);
                });
                // When getForcibly is true no cancel button is added, so updating is the only way
                // out.
                if (!remoteVersionInfo.getForcibly()){
                    builder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
                }
                alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Does nothing without root. An APK that fails the signature check gets the download-failed
     * toast, and installation stops.
     */
    public static void installApp(Context context, String apkPath) {
        if (SystemCtrlUtil.sysHasRootPerssion()) {
            if (!matchesInstalledSignature(context, apkPath)) {
                ToastKit.showShort("下载失败！");
                return;
            }
            ToastKit.showShort(Utils.getApp().getString(R.string.install));
            // A one-shot launch intent for this app is scheduled 5000 ms ahead before the install
            // replaces the running package, so the app starts again afterwards; below KITKAT no
            // alarm is set.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From M on, this alarm type may fire even while the device is idle in Doze.
                mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, pendingIntent);
            }
            // pm install -r replaces the installed package in place and keeps its data; true runs
            // the command as root.
            ShellUtils.execCmd("pm install -r " + apkPath, true);
        }
    }

    /**
     * True only when the APK parses, carries at least one signature, declares this app's package
     * name, and has a signature array equal to the installed one, element by element in the same
     * order; a lookup failure yields false.
     */
    private static boolean matchesInstalledSignature(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

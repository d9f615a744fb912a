/*
 * Turns ActivityManager's running-process list into ProcessDetails entries for crash reports.
 * listRunningProcesses keeps only processes with this app's uid and flags the one whose name
 * matches the application's default process name. currentProcessDetails searches that list for its
 * own pid and builds a minimal entry with importance 0 when the pid is absent. The class holds no
 * state, and every method is static.
 */
package com.aliyun.emas.apm.crash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.aliyun.emas.apm.crash.internal.model.CrashAnalysisReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects Android process placement information for crash reports.
 */
public abstract class ProcessDetailsHelper {

    /**
     * Lists the running processes that share this application's uid.
     */
    public static List listRunningProcesses(Context context) {
        // Filtering by uid keeps this app's own processes, and the default process name from
        // ApplicationInfo marks the main process.
        int uid = context.getApplicationInfo().uid;
        String defaultProcessName = context.getApplicationInfo().processName;
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null list from it both become an empty list, so the
        // result is empty rather than null.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am != null ? am.getRunningAppProcesses() : new ArrayList<>();
        if (appProcesses == null) {
            appProcesses = new ArrayList<>();
        }
        List<CrashAnalysisReport.Session.Event.Application.ProcessDetails> sameUidProcesses = new ArrayList<>();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcesses.iterator();

        while(iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            // Null entries are skipped.
            if (info != null && info.uid == uid) {
                // TextUtils.equals treats two nulls as equal, so an unnamed process matches an
                // unnamed default.
                sameUidProcesses.add(CrashAnalysisReport.Session.Event.Application.ProcessDetails.builder().setProcessName(info.processName).setPid(info.pid).setImportance(info.importance).setDefaultProcess(TextUtils.equals(info.processName, defaultProcessName)).build());
            }
        }

        return sameUidProcesses;
    }

    /**
     * Returns the details of the current process, falling back to a minimal entry when it is not listed.
     */
    public static CrashAnalysisReport.Session.Event.Application.ProcessDetails currentProcessDetails(Context context) {
        int pid = android.os.Process.myPid();
        List processDetails = listRunningProcesses(context);
        Iterator iterator = processDetails.iterator();

        CrashAnalysisReport.Session.Event.Application.ProcessDetails details;
        // Scans for the entry whose pid matches this process. Running out of entries without a
        // match returns a name-only entry with importance 0 that is not marked default, which
        // buildApplication then reports with unknown background state.
        do {
            if (!iterator.hasNext()) {
                return buildProcessDetailsForPid(currentProcessName(), pid);
            }
            details = (CrashAnalysisReport.Session.Event.Application.ProcessDetails)iterator.next();
        } while(details.getPid() != pid);

        return details;
    }

    public static CrashAnalysisReport.Session.Event.Application.ProcessDetails buildProcessDetailsForPid(String processName, int pid) {
        return buildProcessDetails(processName, pid, 0, false);
    }

    public static CrashAnalysisReport.Session.Event.Application.ProcessDetails buildProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        return CrashAnalysisReport.Session.Event.Application.ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess).build();
    }

    public static String currentProcessName() {
        // myProcessName exists from API 33 and Application.getProcessName from API 28; below 28,
        // or when that call returns null, the name is an empty string.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            return android.os.Process.myProcessName();
        } else {
            return android.os.Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null ? Application.getProcessName() : "";
        }
    }
}

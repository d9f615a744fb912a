/*
 * Records app visit timestamps and reports them as one gzipped, signed JSON event to the APM
 * gateway. A single shared instance is set up once by init, which stores the options and enabled
 * components and starts a sync stamped with the current time. Later foreground and background
 * changes start more syncs. Each sync waits for settings, then SyncTask holds the shared lock
 * while it loads pending timestamps from a private file, adds the new one and uploads them. On
 * success the file is deleted; on failure the new timestamp is appended to it, capped at 600
 * entries. setSettingProvider must be called before init for the startup sync to run.
 */
package com.aliyun.emas.apm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.aliyun.emas.apm.crash.ApmCrashAnalysisComponent;
import com.aliyun.emas.apm.settings.SettingProvider;
import com.aliyun.emas.apm.settings.Settings;
import com.aliyun.emas.apm.util.HmacUtils;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the background-state listener so that visibility changes can start syncs through
 * onBackgroundStateChanged.
 */
public class ApmReporter implements BackgroundDetector.BackgroundStateChangeListener {

    /**
     * Returns the one process-wide reporter held by InstanceHolder, so all callers share its
     * fields and its lock.
     */
    public static ApmReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Names of the enabled components sent in each payload; while this list is empty,
     * syncAfterSettings never starts a sync.
     */
    public List components;
    public String userId;
    public String userNick;
    public ApmSession session;

    /**
     * Matches every character that is not a letter or digit; sanitize removes these from the
     * generated UUID.
     */
    public static final Pattern NON_ALNUM_PATTERN = Pattern.compile("[^\\p{Alnum}]");
    public Context context;
    public ApmOptions options;
    public SettingProvider settingProvider;

    /**
     * elapsedRealtime value at the last move to the background; 0 means the app has not gone to
     * the background since init.
     */
    public long lastBackgroundTime = 0;
    /**
     * SyncTask holds this monitor across read, upload and save, so two syncs cannot interleave
     * their changes to the event file.
     */
    public final Object lock = new Object();

    /**
     * Set by the first init call; onBackgroundStateChanged does nothing until it is true.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public static abstract class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        public static ApmReporter INSTANCE = new ApmReporter();

        public static ApmReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Static bridges that SyncTask uses to reach the lock and the file and upload methods of a
     * reporter.
     */
    public static Object getLock(ApmReporter reporter) {
        return reporter.lock;
    }

    public static List readEventsOf(ApmReporter reporter, Long timestamp) {
        return reporter.readEventsWith(timestamp);
    }

    public static boolean uploadOf(ApmReporter reporter, List timestamps) {
        return reporter.upload(timestamps);
    }

    public static void saveEventsOf(ApmReporter reporter, List timestamps) {
        reporter.saveEvents(timestamps);
    }

    public static void recordTimestampOf(ApmReporter reporter, long timestamp) {
        reporter.recordTimestamp(timestamp);
    }

    public void init(ApmOptions options, ApmSession session) {
        // compareAndSet lets only the first call run the body; later calls are ignored, even with
        // different options or session.
        if (started.compareAndSet(false, true)) {
            this.context = options.getApplication().getApplicationContext();
            this.options = options;
            this.userId = options.getUserId();
            this.userNick = options.getUserNick();
            this.session = session;
            this.components = new ArrayList();
            List componentClses = options.getComponents();
            if (!componentClses.isEmpty()) {
                for (Iterator it = componentClses.iterator(); it.hasNext(); ) {
                    Class componentCls = (Class) it.next();
                    try {
                        // Only ApmCrashAnalysisComponent is mapped to a name; any other class is
                        // skipped, so a list without it leaves components empty and no sync will
                        // ever run.
                        if (componentCls == ApmCrashAnalysisComponent.class) {
                            this.components.add("crashAnalysis");
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Counts the start as a visit; the sync is skipped when no SettingProvider has been
            // set yet.
            syncAfterSettings(Long.valueOf(new Date().getTime()));
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setSettingProvider(SettingProvider settingProvider) {
        this.settingProvider = settingProvider;
    }

    @Override
    public void onBackgroundStateChanged(boolean isBackground) {
        if (started.get()) {
            if (isBackground) {
                // elapsedRealtime keeps counting during sleep and is not affected by wall-clock
                // changes, so the 30-second gap is measured reliably.
                this.lastBackgroundTime = SystemClock.elapsedRealtime();
                // A null timestamp retries only the stored events and records no new visit.
                syncAfterSettings(null);
            } else if (this.lastBackgroundTime != 0 && SystemClock.elapsedRealtime() - this.lastBackgroundTime >= 30000L) {
                // Returning after at least 30 seconds in the background counts as a new visit.
                syncAfterSettings(Long.valueOf(new Date().getTime()));
            }
        }
    }

    public final void syncAfterSettings(Long timestamp) {
        if (!this.components.isEmpty() && this.settingProvider != null) {
            // The SyncTask starts only after settings load successfully; no failure listener is
            // added, so a failed load skips this sync and leaves stored timestamps on disk.
            this.settingProvider.getSettingsAsync().addOnSuccessListener(new SettingsListener(this, timestamp));
        }
    }

    public final List readEventsWith(Long timestamp) {
        List result = loadEvents();
        // The new timestamp is added to the in-memory list only; it reaches the file only if
        // SyncTask calls recordTimestamp after a failed upload. Null or non-positive values are
        // dropped.
        if (timestamp != null && timestamp.longValue() > 0) {
            result.add(timestamp);
        }

        return result;
    }

    public final void recordTimestamp(long timestamp) {
        List result = loadEvents();
        // Caps the file at 600 entries by dropping the oldest: with 600 stored, index 0 is removed
        // and the new value added, leaving 600.
        if (result.size() >= 600) {
            result.remove(0);
        }

        result.add(timestamp);
        saveEvents(result);
    }

    public final void saveEvents(List timestamps) {
        ObjectOutputStream oos = null;
        try {
            // A null or empty list means nothing is pending, so the file is deleted instead of
            // written empty; SyncTask passes null after a successful upload.
            if (timestamps != null && !timestamps.isEmpty()) {
                // Mode 0 is private mode, which replaces the file's previous contents.
                FileOutputStream fileOutputStream = this.context.openFileOutput("emas-apm.adt", 0);
                oos = new ObjectOutputStream(fileOutputStream);
                // Stored as a Long array, the type loadEvents casts the data back to.
                Long[] data = new Long[timestamps.size()];
                timestamps.toArray(data);
                oos.writeObject(data);
                oos.flush();
                try {
                    oos.close();
                } catch (Exception e) {
                }
            } else {
                File file = new File(this.context.getFilesDir().getPath() + "/emas-apm.adt");
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Throwable th) {
            // Errors during the write are swallowed, so callers get no signal that the save did
            // not happen.
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    public final List loadEvents() {
        List result = new ArrayList();
        ObjectInputStream ois = null;

        try {
            try {
                FileInputStream fileInputStream = this.context.openFileInput("emas-apm.adt");
                // Files that report 0 bytes or more than 40960 bytes are ignored and give an empty
                // list.
                int length = fileInputStream.available();
                if (length != 0 && length <= 40960) {
                    ois = new ObjectInputStream(fileInputStream);
                    // Any failure here, such as a missing file or data that is not a Long array,
                    // is caught and the list built so far is returned, normally empty.
                    Long[] data = (Long[]) ois.readObject();
                    if (data != null && data.length > 0) {
                        result.addAll(Arrays.asList(data));
                    }
                    return result;
                }

                return result;
            } catch (Throwable th) {
            }
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (Exception e) {
                }
            }

        }

        return result;
    }

    public final boolean upload(List timestamps) {
        byte[] payload = buildPayload(timestamps);
        // A null or empty payload means buildPayload failed, so nothing is sent and the call
        // counts as a failed upload.
        if (payload != null && payload.length != 0) {
            String url = "https://apm-gateway.aliyuncs.com/log/upload";
            // The pre-release gateway is chosen when the options report not online; with null
            // options the production gateway stays selected.
            if (this.options != null && !this.options.isOnline()) {
                url = "https://pre-apm-gateway.aliyuncs.com/log/upload";
            }

            InputStream stream = null;
            BufferedReader rd = null;
            HttpURLConnection httpURLConnection = null;

            try {
                URL requestUrl = new URL(url);
                httpURLConnection = (HttpURLConnection) requestUrl.openConnection();
                // Connect and read each time out after 10 seconds; the timeout exception is caught
                // and the method returns false.
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestProperty("Content-Type", "application/octet-stream");
                httpURLConnection.setRequestProperty("x-apm-app-key", this.options.getAppKey());
                httpURLConnection.setRequestProperty("x-apm-signature-algorithm", "EMAS-HMAC-V1");
                // The signature is computed over the same gzipped bytes that are written to the
                // body below.
                httpURLConnection.setRequestProperty("x-apm-signature", this.signRequest(this.options.getAppKey(), this.options.getAppSecret(), payload));
                httpURLConnection.setRequestProperty("x-apm-compression", "gzip");
                OutputStream out = httpURLConnection.getOutputStream();
                out.write(payload);
                out.flush();
                // Only status 200 counts as success; any other code, including other 2xx codes, is
                // a failure, so the timestamps stay pending.
                if (httpURLConnection.getResponseCode() == 200) {
                    return true;
                }

                // The error body is read only so it can be logged together with the status code.
                stream = httpURLConnection.getErrorStream();
                String response = "";
                if (stream != null) {
                    rd = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    StringBuilder result = new StringBuilder();

                    String line;
                    while ((line = rd.readLine()) != null) {
                        result.append(line);
                    }

                    response = result.toString();
                }

                Log.e("Apm", "request code: " + httpURLConnection.getResponseCode() + ", msg: " + response);
                return false;
            } catch (Exception e) {
                return false;
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }

                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }

                if (rd != null) {
                    try {
                        rd.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            return false;
        }
    }

    public final byte[] buildPayload(List timestamps) {
        JSONObject root = new JSONObject();

        byte[] result;
        try {
            root.put("protocolVersion", "1.0");
            root.put("platform", "android");
            root.put("eventId", "pv");
            root.put("utdid", UTDevice.getUtdid(this.options.getApplication().getApplicationContext()));
            root.put("sessionId", this.session.getSessionId());
            // A fresh UUID for each payload, lowercased and stripped of dashes by sanitize, so
            // 123E4567-E89B-... becomes 123e4567e89b....
            root.put("uuid", this.sanitize(UUID.randomUUID().toString()));
            JSONObject sdk = new JSONObject();
            sdk.put("name", "apm");
            sdk.put("version", "1.1.0");
            root.put("sdk", sdk);
            JSONObject app = new JSONObject();
            app.put("name", this.context.getPackageName());
            // getPackageInfo can throw NameNotFoundException, which makes the whole payload null.
            PackageInfo pinfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            String buildNumber = getBuildNumber(pinfo);
            String versionName = pinfo.versionName;
            // A null versionName is sent as 0.0 instead.
            if (versionName == null) {
                versionName = "0.0";
            }

            app.put("version", versionName);
            app.put("build", buildNumber);
            app.put("channel", this.options.getChannel());
            root.put("app", app);
            JSONObject device = new JSONObject();
            device.put("brand", Build.BRAND);
            device.put("model", Build.MODEL);
            device.put("os", "Android");
            device.put("version", Build.VERSION.RELEASE);
            device.put("language", this.getLanguage2());
            device.put("resolution", this.getResolution(this.options.getApplication().getApplicationContext()));
            root.put("device", device);
            JSONObject network = new JSONObject();
            network.put("carrier", this.getCarrier(this.options.getApplication().getApplicationContext()));
            network.put("access", this.getNetworkAccess(this.options.getApplication().getApplicationContext()));
            root.put("network", network);
            // The user object is added only when id or nick is non-empty; org.json's put with a
            // null value removes that key, so a missing member is left out.
            if (!TextUtils.isEmpty(this.userId) || !TextUtils.isEmpty(this.userNick)) {
                JSONObject user = new JSONObject();
                user.put("id", this.userId);
                user.put("nick", this.userNick);
                root.put("user", user);
            }

            // eventTime and clientTime come from the same single reading of the clock.
            long eventTimestamp = System.currentTimeMillis();
            root.put("eventTime", eventTimestamp);
            root.put("clientTime", eventTimestamp);
            root.put("sampleRate", 1);
            JSONObject payload = new JSONObject();
            JSONArray components = new JSONArray();
            Iterator it = this.components.iterator();

            while(it.hasNext()) {
                String component = (String)it.next();
                components.put(component);
            }

            payload.put("components", components);
            JSONArray timestampArray = new JSONArray();
            it = timestamps.iterator();

            while(it.hasNext()) {
                Long timestamp = (Long)it.next();
                timestampArray.put(timestamp);
            }

            payload.put("timestamps", timestampArray);
            // configs is sent only when the loaded settings hold a non-empty rule list; a repeated
            // key keeps the last rule's value because put replaces it.
            if (this.settingProvider != null && this.settingProvider.getSettingsSync() != null && this.settingProvider.getSettingsSync().eventRules != null && !this.settingProvider.getSettingsSync().eventRules.isEmpty()) {
                JSONObject configs = new JSONObject();
                Iterator ruleIterator = this.settingProvider.getSettingsSync().eventRules.iterator();

                while(ruleIterator.hasNext()) {
                    Settings.EventRule rule = (Settings.EventRule)ruleIterator.next();
                    configs.put(rule.key, rule.value);
                }

                payload.put("configs", configs);
            }

            root.put("payload", payload);

            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                gzipOutputStream.write(root.toString().getBytes());
                // finish writes the gzip trailer before the buffer is read; without it the
                // compressed bytes would be incomplete.
                gzipOutputStream.finish();
                result = byteArrayOutputStream.toByteArray();
            }
        } catch (JSONException | IOException | PackageManager.NameNotFoundException e) {
            // These checked failures return null instead of throwing, and upload treats null as
            // nothing to send.
            return null;
        }

        return result;
    }

    public final String getResolution(Context context) {
        // An empty string is returned when the display metrics cannot be read.
        String result = "";

        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // Makes the value independent of orientation: 1080 wide by 2400 high and 2400 wide by
            // 1080 high both give 2400*1080, larger side first.
            if (width > height) {
                // XOR swap so that height holds the larger dimension.
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }

            result = String.valueOf(height) + "*" + width;
        } catch (Exception e) {
        }

        return result;
    }

    public static String getBuildNumber(PackageInfo pInfo) {
        // From API 28 the long version code is used, which also carries versionCodeMajor in its
        // high bits; older releases only have the int versionCode.
        return Build.VERSION.SDK_INT >= 28 ? Long.toString(pInfo.getLongVersionCode()) : Integer.toString(pInfo.versionCode);
    }

    public final String getLanguage2() {
        try {
            // Language code of the default locale, for example en; an empty string on failure.
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            return "";
        }
    }

    public final String getNetworkAccess(Context context) {
        // Returns null without the network-state permission, since 0 is PERMISSION_GRANTED.
        if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", Process.myPid(), Process.myUid()) != 0) {
            return null;
        } else {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            if (cm == null) {
                return null;
            } else {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo == null) {
                    return null;
                } else {
                    if (netInfo.isConnected()) {
                        // Type 1 is TYPE_WIFI and 0 is TYPE_MOBILE; for mobile the numeric subtype
                        // is sent as text, and any other type or a disconnected network gives
                        // null.
                        if (netInfo.getType() == 1) {
                            return "Wi-Fi";
                        }

                        if (netInfo.getType() == 0) {
                            return "" + netInfo.getSubtype();
                        }
                    }

                    return null;
                }
            }
        }
    }

    public final String getCarrier(Context context) {
        try {
            // An exception, for example when no telephony service is present and the manager is
            // null, gives null instead of a carrier name.
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            return null;
        }
    }

    public final String signRequest(String appKey, String secret, byte[] content) throws NoSuchAlgorithmException {
        // Signs the app key followed by the digest string of the content, keyed by the app secret;
        // both steps are done by HmacUtils.
        String data = appKey + HmacUtils.getMD5String(content);
        return HmacUtils.getHmac(data, secret);
    }

    public final String sanitize(String uuidString) {
        // Locale.US keeps the lowercasing the same whatever the device language is.
        return NON_ALNUM_PATTERN.matcher(uuidString).replaceAll("").toLowerCase(Locale.US);
    }

}

/*
 * Assembles crash analysis reports from the app's context, identity provider, configuration and
 * stack-trace processor. newReportBuilder fills the common header (identifiers, SDK, app and
 * device descriptions), and buildReport attaches a session payload to it. Separate entry points
 * build Java crash, ANR and native events, and all three attach the same per-event device snapshot
 * from buildDeviceInfo. Only the Java path gathers memory, logcat, thread stacks and an exception
 * chain, through buildThreadWithImportance, buildFrames, buildFrame and the recursive
 * buildExceptionChain. The collaborators live in final fields, and the only static state is the
 * ABI lookup table and the name-stripping pattern, both filled once in the static initializer.
 */
package com.aliyun.emas.apm.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.aliyun.emas.apm.crash.internal.model.CrashAnalysisReport;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Builds crash analysis reports and events from device and process state.
 */
public class CrashReportBuilder {
    /**
     * Maps a lowercased CPU ABI name to the integer written as the device arch; getAbiCode returns
     * 7 for any name absent from it.
     */
    public static final Map ABI_CODES;
    /**
     * Matches any single character that is not a letter or digit, so normalizeName can strip it.
     */
    public static final Pattern NON_ALNUM_PATTERN;
    public final Context context;
    public final AppIdentityProvider appIdentity;
    public final AppConfig appConfig;
    public final StackTraceProcessor stackTraceProcessor;
    public final ExtraInfoProvider extraInfoProvider;

    static {
        // Keys must be lowercase because getAbiCode lowercases the build ABI with Locale.US before
        // the lookup.
        ABI_CODES = new HashMap();
        ABI_CODES.put("armeabi", 5);
        ABI_CODES.put("armeabi-v7a", 6);
        ABI_CODES.put("arm64-v8a", 9);
        ABI_CODES.put("x86", 0);
        ABI_CODES.put("x86_64", 1);
        NON_ALNUM_PATTERN = Pattern.compile("[^\\p{Alnum}]");
    }

    public CrashReportBuilder(Context appContext, AppIdentityProvider appIdentity, AppConfig appConfig, StackTraceProcessor stackTraceProcessor, ExtraInfoProvider extraInfoProvider) {
        this.context = appContext;
        this.appIdentity = appIdentity;
        this.appConfig = appConfig;
        this.stackTraceProcessor = stackTraceProcessor;
        this.extraInfoProvider = extraInfoProvider;
    }

    /**
     * Only the identifier and start time are set, so the session carries no events here.
     */
    public final CrashAnalysisReport.Session buildSession(String sessionName, long timestamp) {
        return CrashAnalysisReport.Session.builder().setStartedAt(timestamp).setIdentifier(sessionName).build();
    }

    public final CrashAnalysisReport.App buildApp() {
        boolean isDebuggable = false;

        // Any failure while reading the flags leaves the app reported as not debuggable instead of
        // aborting the report.
        try {
            // ApplicationInfo.FLAG_DEBUGGABLE
            if ((this.context.getApplicationInfo().flags & 2) != 0) {
                isDebuggable = true;
            }
        } catch (Exception e) {
        }

        // Build, version and channel come straight from the AppConfig fields, while the
        // development platform and its version are requested from their provider on every call.
        return CrashAnalysisReport.App.builder().setName(this.appIdentity.getAppName()).setBuild(this.appConfig.build).setVersion(this.appConfig.version).setChannel(this.appConfig.channel).setDebuggable(isDebuggable).setDevelopmentPlatform(this.appConfig.developmentPlatformProvider.getDevelopmentPlatform()).setDevelopmentPlatformVersion(this.appConfig.developmentPlatformProvider.getDevelopmentPlatformVersion()).build();
    }

    public final CrashAnalysisReport.Device buildDevice() {
        // Total disk space is measured for the filesystem that holds the app's data directory.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        int abiCode = getAbiCode();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long totalMemory = SystemInfoUtils.getTotalRam(this.context);
        // The block count is widened to long before the multiply so large volumes don't overflow
        // int; e.g. 10,000,000 blocks of 4096 bytes give 40,960,000,000 bytes, far beyond int's
        // range.
        long totalSpaceBytes = (long)statFs.getBlockCount() * statFs.getBlockSize();
        boolean isEmulator = SystemInfoUtils.isEmulator();
        int deviceState = SystemInfoUtils.getDeviceState();
        String manufacturer = android.os.Build.MANUFACTURER;
        String deviceName = android.os.Build.PRODUCT;
        // Arch carries the table code from getAbiCode rather than the ABI string, and the Build
        // product name goes into the model class field.
        return CrashAnalysisReport.Device.builder()
                .setVersion(android.os.Build.VERSION.RELEASE)
                .setBrand(android.os.Build.BRAND)
                .setModel(android.os.Build.MODEL)
                .setOs("Android")
                .setLanguage(SystemInfoUtils.getLanguage())
                .setResolution(SystemInfoUtils.getResolution(this.context))
                .setArch(abiCode)
                .setCores(availableProcessors)
                .setRam(totalMemory)
                .setDiskSpace(totalSpaceBytes)
                .setSimulator(isEmulator)
                .setState(deviceState)
                .setManufacturer(manufacturer)
                .setModelClass(deviceName)
                .setJailbroken(SystemInfoUtils.isRooted())
                 .build();
    }

    /**
     * Reads memory for this process only, by passing ActivityManager a one-element array that
     * holds its own pid.
     */
    public final CrashAnalysisReport.Session.Event.Memory buildMemory() {
        ActivityManager activityManager = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
        int myPid = android.os.Process.myPid();
        Debug.MemoryInfo[] processMemoryInfos = activityManager.getProcessMemoryInfo(new int[]{myPid});
        // When the system returns no entries the method yields null, and buildEvent passes that
        // null on to setMemory.
        if (processMemoryInfos != null && processMemoryInfos.length > 0) {
            Debug.MemoryInfo memoryInfo = processMemoryInfos[0];
            StringBuilder memoryStatsBuilder = new StringBuilder();
            // getMemoryStats exists only from API 23, so on older releases memoryStat is an empty
            // string.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                Iterator<Map.Entry<String, String>> iterator = memoryInfo.getMemoryStats().entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // Each stat becomes one line of key, tab and value; a key k with value v is
                    // appended as "k\tv\n".
                    memoryStatsBuilder.append(entry.getKey()).append("\t").append(entry.getValue()).append("\n");
                }
            }

            // The per-heap values are read from raw MemoryInfo fields, while the totals come from
            // its getter methods.
            return CrashAnalysisReport.Session.Event.Memory.builder()
                    .setDalvikPrivateDirty(memoryInfo.dalvikPrivateDirty)
                    .setDalvikPss(memoryInfo.dalvikPss)
                    .setDalvikSharedDirty(memoryInfo.dalvikSharedDirty)
                    .setNativePrivateDirty(memoryInfo.nativePrivateDirty)
                    .setNativePss(memoryInfo.nativePss)
                    .setNativeSharedDirty(memoryInfo.nativeSharedDirty)
                    .setOtherPrivateDirty(memoryInfo.otherPrivateDirty)
                    .setOtherPss(memoryInfo.otherPss)
                    .setOtherSharedDirty(memoryInfo.otherSharedDirty)
                    .setMemoryStat(memoryStatsBuilder.toString())
                    .setTotalSwappablePss(memoryInfo.getTotalSwappablePss())
                    .setTotalSharedDirty(memoryInfo.getTotalSharedDirty())
                    .setTotalSharedClean(memoryInfo.getTotalSharedClean())
                    .setTotalPss(memoryInfo.getTotalPss())
                    .setTotalPrivateDirty(memoryInfo.getTotalPrivateDirty())
                    .setTotalPrivateClean(memoryInfo.getTotalPrivateClean()).build();
        } else {
            return null;
        }
    }

    /**
     * Name and version are fixed literals, so every report carries the same SDK description.
     */
    public final CrashAnalysisReport.Sdk buildSdk() {
        return CrashAnalysisReport.Sdk.builder()
                .setName("crashAnalysis")
                .setVersion("3.1.0")
                .build();
    }

    /**
     * Creates a report carrying a session with the given identifier and start time.
     */
    public CrashAnalysisReport buildReport(String sessionName, long timestamp) {
        // A fresh header is built on each call, so every report gets a new uuid and re-reads app
        // and device state.
        return this.newReportBuilder().setPayload(this.buildSession(sessionName, timestamp)).build();
    }

    /**
     * Builds a crash event from a throwable; logcat is attached only for "java" events.
     */
    public CrashAnalysisReport.Session.Event buildEvent(Throwable throwable, Thread thread, String eventType, long timestamp, int stackDepth, int causeDepth, boolean includeAllThreads) {
        // Orientation is read once and shared by the application and device sections, so both
        // report the same value.
        int orientation = this.context.getResources().getConfiguration().orientation;
        // The throwable is converted once through the stack-trace processor, and the resulting
        // ThrowableInfo feeds both the thread list and the exception chain.
        ThrowableInfo info = ThrowableInfo.create(throwable, this.stackTraceProcessor);
        // stackDepth is used as the frame importance for the crashing thread and for every
        // exception level, causeDepth caps how many causes are nested, and includeAllThreads adds
        // every other live thread.
        return CrashAnalysisReport.Session.Event.builder()
                .setType(eventType)
                .setTimestamp(timestamp)
                .setApp(this.buildApplication(orientation, info, thread, stackDepth, causeDepth, includeAllThreads))
                .setDevice(this.buildDeviceInfo(orientation))
                .setMemory(this.buildMemory())
                .setLogcat(this.readLogcat(eventType))
                .build();
    }

    /**
     * Returns the last 1000 logcat lines gzip-compressed, or null on failure or for non-Java events.
     */
    public final byte[] readLogcat(String eventType) {
        // Only the exact lowercase type "java" collects logs; any other type, including null,
        // returns null before a process is started.
        if (!"java".equals(eventType)) {
            return null;
        }
        final byte[] compressed;

        ProcessBuilder processBuilder = new ProcessBuilder();
        // -d dumps the buffer and exits instead of following it, so the read loop below ends; -t
        // 1000 limits output to the most recent 1000 lines in threadtime format.
        processBuilder.command("logcat", "-d", "-v", "threadtime", "-t", "1000");

        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = processBuilder.start();
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            StringBuilder logBuilder = new StringBuilder();

            // readLine strips line terminators, so a newline is appended after each line to keep
            // the original layout.
            while((line = bufferedReader.readLine()) != null) {
                logBuilder.append(line).append("\n");
            }

            String logContent = logBuilder.toString();

            // getBytes uses the platform default charset before the text is compressed.
            compressed = gzipCompress(logContent.getBytes());
        } catch (Throwable e) {
            SystemInfoUtils.closeQuietly(bufferedReader);
            return null;
        }

        // The reader is closed on both the failure and the success path before the compressed
        // bytes are returned.
        SystemInfoUtils.closeQuietly(bufferedReader);
        return compressed;
    }

    /**
     * Builds an ANR event from application exit info.
     */
    public CrashAnalysisReport.Session.Event buildAnrEvent(CrashAnalysisReport.ApplicationExitInfo systemExitInfo, CrashAnalysisReport.Session.Event.Application.ProcessDetails processDetails) {
        int orientation = this.context.getResources().getConfiguration().orientation;
        // ANR events take their timestamp from the system exit info and carry no memory, logcat or
        // thread data; systemExitInfo is dereferenced directly, so callers must pass a non-null
        // value.
        return CrashAnalysisReport.Session.Event.builder()
                .setType("anr")
                .setTimestamp(systemExitInfo.getTimestamp())
                .setApp(this.buildAnrApplication(orientation, copyExitInfo(systemExitInfo), processDetails))
                .setDevice(this.buildDeviceInfo(orientation))
                .build();
    }

    /**
     * Wraps only the exit info; ANR events use it because they have no threads or exception.
     */
    public final CrashAnalysisReport.Session.Event.Application.Execution buildExecution(CrashAnalysisReport.ApplicationExitInfo exitInfo) {
        return CrashAnalysisReport.Session.Event.Application.Execution.builder().setAppExitInfo(exitInfo).build();
    }

    /**
     * Builds a native crash event; the exit info's timestamp is used when present.
     */
    public CrashAnalysisReport.Session.Event buildNativeEvent(long timestamp, CrashAnalysisReport.FilesPayload payload, CrashAnalysisReport.ApplicationExitInfo systemExitInfo, CrashAnalysisReport.Session.Event.Application.ProcessDetails processDetails) {
        int orientation = this.context.getResources().getConfiguration().orientation;
        // When exit info is present its timestamp wins over the supplied one; when it is null, the
        // caller's timestamp is used and the application section reports foreground.
        return CrashAnalysisReport.Session.Event.builder()
                .setType("native")
                .setTimestamp(systemExitInfo != null ? systemExitInfo.getTimestamp() : timestamp)
                .setApp(this.buildNativeApplication(orientation, payload, copyExitInfo(systemExitInfo), processDetails))
                .setDevice(this.buildDeviceInfo(orientation))
                .build();
    }

    /**
     * Reads the single Build.CPU_ABI value; an empty or unlisted value yields 7. For example
     * "ARM64-V8A" lowercases to "arm64-v8a" and returns 9, while "mips" returns 7.
     */
    public static int getAbiCode() {
        String cpuAbi = android.os.Build.CPU_ABI;
        if (TextUtils.isEmpty(cpuAbi)) {
            return 7;
        } else {
            Integer abiCode = (Integer)ABI_CODES.get(cpuAbi.toLowerCase(Locale.US));
            return abiCode == null ? 7 : abiCode;
        }
    }

    /**
     * Copies field by field so the event gets its own instance; the build-id mapping for arch is
     * always set to null, and a null input gives null.
     */
    public final CrashAnalysisReport.ApplicationExitInfo copyExitInfo(CrashAnalysisReport.ApplicationExitInfo exitInfo) {
        return exitInfo != null ? CrashAnalysisReport.ApplicationExitInfo.builder().setImportance(exitInfo.getImportance()).setProcessName(exitInfo.getProcessName()).setReasonCode(exitInfo.getReasonCode()).setTimestamp(exitInfo.getTimestamp()).setPid(exitInfo.getPid()).setPss(exitInfo.getPss()).setRss(exitInfo.getRss()).setTraceFile(exitInfo.getTraceFile()).setBuildIdMappingForArch(null).build() : null;
    }

    /**
     * Common header for every report: a fixed protocol version, event id, sample rate 1.0 and
     * platform, plus identifiers requested from the identity provider on each call.
     */
    public final CrashAnalysisReport.Builder newReportBuilder() {
        return CrashAnalysisReport.builder()
                .setProtocolVersion("1.0")
                .setEventId("crash")
                .setUtdid(this.appIdentity.getUtdid())
                .setSessionId(this.appIdentity.getSessionId())
                .setUuid(this.normalizeName(UUID.randomUUID().toString()))
                .setSdk(this.buildSdk())
                .setApp(this.buildApp())
                .setDevice(this.buildDevice())
                .setSampleRate(1.0)
                .setPlatform("android");
    }

    public final CrashAnalysisReport.Session.Event.Application buildApplication(int orientation, ThrowableInfo throwableInfo, Thread thread, int stackDepth, int causeDepth, boolean includeAllThreads) {
        // currentProcessDetails always returns an entry, falling back to importance 0 when this
        // process is not in the running list.
        CrashAnalysisReport.Session.Event.Application.ProcessDetails currentProcess = ProcessDetailsHelper.currentProcessDetails(this.context);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        Boolean isBackground = currentProcess.getImportance() > 0 ? Boolean.valueOf(currentProcess.getImportance() != 100) : null;
        return CrashAnalysisReport.Session.Event.Application.builder()
                .setBackground(isBackground)
                .setCurrentProcessDetails(currentProcess)
                .setAppProcessDetails(ProcessDetailsHelper.listRunningProcesses(this.context))
                .setUiOrientation(orientation)
                .setExecution(this.buildExecutionDetails(throwableInfo, thread, stackDepth, causeDepth, includeAllThreads))
                .build();
    }

    public final CrashAnalysisReport.Session.Event.Application buildAnrApplication(int orientation, CrashAnalysisReport.ApplicationExitInfo exitInfo, CrashAnalysisReport.Session.Event.Application.ProcessDetails processDetails) {
        // Unlike the Java path there is no unknown case: any importance other than 100, including
        // 0, reports background, and exitInfo must be non-null here.
        boolean isBackground = exitInfo.getImportance() != 100;
        return CrashAnalysisReport.Session.Event.Application.builder().setBackground(isBackground).setCurrentProcessDetails(processDetails).setUiOrientation(orientation).setExecution(this.buildExecution(exitInfo)).build();
    }

    public final CrashAnalysisReport.Session.Event.Application buildNativeApplication(int orientation, CrashAnalysisReport.FilesPayload payload, CrashAnalysisReport.ApplicationExitInfo exitInfo, CrashAnalysisReport.Session.Event.Application.ProcessDetails processDetails) {
        // Missing exit info reports foreground rather than unknown.
        boolean isBackground = exitInfo != null && exitInfo.getImportance() != 100;
        return CrashAnalysisReport.Session.Event.Application.builder().setBackground(isBackground).setCurrentProcessDetails(processDetails).setUiOrientation(orientation).setExecution(this.buildNdkExecution(payload, exitInfo)).build();
    }

    public final CrashAnalysisReport.Session.Event.Device buildDeviceInfo(int orientation) {
        // Battery level is optional: a null level from the provider stays null, and any other
        // value is widened from float to double.
        BatteryInfoProvider batteryInfo = BatteryInfoProvider.get(this.context);
        Float level = batteryInfo.getBatteryLevel();
        Double batteryLevel = level != null ? Double.valueOf(level.doubleValue()) : null;
        int batteryVelocity = batteryInfo.getBatteryVelocity();
        boolean isProximityOn = SystemInfoUtils.isProximityOn(this.context);
        // Used RAM is total minus available, clamped at zero so it never goes negative; e.g. 4000
        // total and 4500 available gives 0.
        long usedMemory = nonNegative(SystemInfoUtils.getTotalRam(this.context) - SystemInfoUtils.getAvailableRam(this.context));
        long dataDirectoryUsedSpace = SystemInfoUtils.getUsedDiskSpace(Environment.getDataDirectory().getPath());
        return CrashAnalysisReport.Session.Event.Device.builder().setBatteryLevel(batteryLevel).setBatteryVelocity(batteryVelocity).setProximityOn(isProximityOn).setOrientation(orientation).setRamUsed(usedMemory).setDiskUsed(dataDirectoryUsedSpace).build();
    }

    public final CrashAnalysisReport.Session.Event.Application.Execution buildExecutionDetails(ThrowableInfo throwableInfo, Thread thread, int stackDepth, int causeDepth, boolean includeAllThreads) {
        // Threads and exception are built from the same ThrowableInfo, so the crashing thread's
        // frames come from the same trace as the top exception's frames.
        return CrashAnalysisReport.Session.Event.Application.Execution.builder().setThreads(this.collectThreads(throwableInfo, thread, stackDepth, includeAllThreads)).setException(this.buildException(throwableInfo, stackDepth, causeDepth)).build();
    }

    public final CrashAnalysisReport.Session.Event.Application.Execution buildNdkExecution(CrashAnalysisReport.FilesPayload payload, CrashAnalysisReport.ApplicationExitInfo exitInfo) {
        return CrashAnalysisReport.Session.Event.Application.Execution.builder().setNdkPayload(payload).setAppExitInfo(exitInfo).build();
    }

    /**
     * The thread passed in always comes first, using the throwable's stack trace rather than its
     * live stack, with stackDepth as its importance.
     */
    public final List collectThreads(ThrowableInfo throwableInfo, Thread thread, int stackDepth, boolean includeAllThreads) {
        List<CrashAnalysisReport.Session.Event.Application.Execution.Thread> threads = new ArrayList<>();
        threads.add(this.buildThreadWithImportance(thread, throwableInfo.stackTrace, stackDepth));
        if (includeAllThreads) {
            // getAllStackTraces snapshots every live thread; the crashing thread is skipped by
            // equals so it is not listed twice, and the others get importance 0 with raw traces
            // run through the stack-trace processor.
            Iterator<Map.Entry<Thread, StackTraceElement[]>> iterator = Thread.getAllStackTraces().entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<Thread, StackTraceElement[]> entry = iterator.next();
                Thread otherThread = entry.getKey();
                if (!otherThread.equals(thread)) {
                    threads.add(this.buildThread(otherThread, this.stackTraceProcessor.process(entry.getValue())));
                }
            }
        }
        // The returned list is read-only.
        return Collections.unmodifiableList(threads);
    }

    public final CrashAnalysisReport.Session.Event.Application.Execution.Thread buildThread(Thread thread, StackTraceElement[] stackTrace) {
        return this.buildThreadWithImportance(thread, stackTrace, 0);
    }

    public final CrashAnalysisReport.Session.Event.Application.Execution.Thread buildThreadWithImportance(Thread thread, StackTraceElement[] stackTrace, int importance) {
        return CrashAnalysisReport.Session.Event.Application.Execution.Thread.builder().setName(thread.getName()).setImportance(importance).setFrames(this.buildFrames(stackTrace, importance)).build();
    }

    /**
     * Every frame of one trace shares the same importance value.
     */
    public final List buildFrames(StackTraceElement[] stackTrace, int importance) {
        List<CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame> frames = new ArrayList<>();
        StackTraceElement[] elements = stackTrace;
        int count = stackTrace.length;

        for(int index = 0; index < count; ++index) {
            StackTraceElement frameElement = elements[index];
            frames.add(this.buildFrame(frameElement, CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame.builder().setImportance(importance)));
        }

        // An empty trace yields null instead of an empty list, so a thread or exception with no
        // frames has no frame list.
        return frames.isEmpty() ? null : Collections.unmodifiableList(frames);
    }

    public final CrashAnalysisReport.Session.Event.Application.Execution.Exception buildException(ThrowableInfo throwableInfo, int stackDepth, int causeDepth) {
        return this.buildExceptionChain(throwableInfo, stackDepth, causeDepth, 0);
    }

    /**
     * Builds the exception with its causes; past causeDepth the remaining causes are only counted.
     */
    public final CrashAnalysisReport.Session.Event.Application.Execution.Exception buildExceptionChain(ThrowableInfo throwableInfo, int stackDepth, int causeDepth, int currentDepth) {
        String type = throwableInfo.type;
        String reason = throwableInfo.reason;
        StackTraceElement[] frames = throwableInfo.stackTrace;
        // A null trace is treated as empty so buildFrames receives an array; the frames then come
        // out as null.
        if (frames == null) {
            frames = new StackTraceElement[0];
        }

        ThrowableInfo cause = throwableInfo.cause;
        int overflowCount = 0;
        // Once currentDepth reaches causeDepth, the remaining causes are counted and not nested.
        // With causeDepth 1 and a chain A, B, C: A at depth 0 nests B, then B at depth 1 counts C,
        // so overflowCount is 1 and B has no causedBy.
        if (currentDepth >= causeDepth) {
            while(cause != null) {
                ++overflowCount;
                cause = cause.cause;
            }
        }

        CrashAnalysisReport.Session.Event.Application.Execution.Exception.Builder builder = CrashAnalysisReport.Session.Event.Application.Execution.Exception.builder().setType(type).setReason(reason).setFrames(this.buildFrames(frames, stackDepth)).setOverflowCount(overflowCount);
        // The counting loop leaves cause null, so this branch runs only while currentDepth is
        // below causeDepth and a cause exists; with causeDepth 0 the top exception nests nothing.
        if (cause != null && overflowCount == 0) {
            builder.setCausedBy(this.buildExceptionChain(cause, stackDepth, causeDepth, currentDepth + 1));
        }

        return builder.build();
    }

    public final CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame buildFrame(StackTraceElement stackTraceElement, CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame.Builder frameBuilder) {
        long pc = stackTraceElement.isNativeMethod() ? Math.max(stackTraceElement.getLineNumber(), 0L) : 0L;
        // Symbol joins class and method with a dot, e.g. com.example.Foo and run give
        // com.example.Foo.run; file may be null when the trace has no source file.
        String symbol = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
        String file = stackTraceElement.getFileName();
        long offset = !stackTraceElement.isNativeMethod() && stackTraceElement.getLineNumber() > 0 ? stackTraceElement.getLineNumber() : 0L;
        return frameBuilder.setPc(pc).setSymbol(symbol).setFile(file).setOffset(offset).build();
    }

    public final String normalizeName(String name) {
        // Removes every character that is not a letter or digit, then lowercases with Locale.US so
        // the result doesn't depend on the device locale.
        return NON_ALNUM_PATTERN.matcher(name).replaceAll("").toLowerCase(Locale.US);
    }

    /**
     * finish writes the gzip trailer before the buffer is read, so the returned bytes form a
     * complete stream even though the streams are closed only afterwards.
     */
    public final byte[] gzipCompress(byte[] source) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream(); GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out)) {
            gzipOutputStream.write(source);
            gzipOutputStream.finish();
            return out.toByteArray();
        }
    }

    public static long nonNegative(long value) {
        // Zero and negative inputs both map to 0; e.g. -5 gives 0 and 7 gives 7.
        return value <= 0L ? 0L : value;
    }
}

/*
 * Static entry point that holds a process-wide started flag and the options handed to preStart.
 * preStart must run first: it stores the options, which start reads, and registers the reporter
 * for foreground and background changes. start builds the ApmContext once, starts the reporter
 * only in the main process, and clears the flag again on failure so start can be retried.
 * setUserId and setUserNick do nothing until start has succeeded; after that they update the
 * reporter and publish an event through the context's Publisher.
 */
package com.aliyun.emas.apm;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.emas.apm.events.Event;
import com.aliyun.emas.apm.events.Publisher;
import com.aliyun.emas.apm.user.UserId;
import com.aliyun.emas.apm.user.UserNick;
import com.aliyun.emas.apm.util.CommonUtils;
import com.aliyun.emas.apm.util.ProcessUtils;
import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * APM 的主要入口点
 */
public class Apm {
    /**
     * 是否开始
     */
    public static final AtomicBoolean started = new AtomicBoolean();
    /**
     * 选项
     */
    public static ApmOptions options;

    /** 预初始化：保存配置并注册前后台监听
     * <p>
     * 之后调用 {@link Apm#start()}
     * */
    public static void preStart(ApmOptions apmOptions){
        // Once started, preStart returns at once, so the options of a running instance cannot be
        // replaced.
        if (started.get()){
            return;
        }
        Apm.options = apmOptions;
        BackgroundDetector.initialize(options.getApplication());
        BackgroundDetector.getInstance().addListener(ApmReporter.getInstance());
    }

    /**
     * 设置 userId
     * <p>
     * 仅在 {@link Apm#start()} 成功之后生效
     *
     * @param userId 用户 id
     */
    public static void setUserId(final String userId) {
        // A value set before a successful start is dropped, not queued for later.
        if (!started.get()) {
            return;
        }
        // Only values longer than 128 characters are rejected: in a debuggable app a 129-character
        // id throws, and in other builds it is silently ignored. Null or empty values skip this
        // check and are forwarded as they are.
        if (!TextUtils.isEmpty(userId) && userId.length() > 128) {
            if (CommonUtils.isDebuggable(options.getApplication())) {
                throw new IllegalArgumentException("userId is longer than 128 char");
            }
            return;
        }
        ApmReporter.getInstance().setUserId(userId);
        // The reporter is updated before the event is published, so it already holds the new id
        // when subscribers run.
        ApmContext.getInstance().get(Publisher.class)
                .publish(new Event<>(UserId.class, new UserId(userId)));
    }

    /**
     * 设置 userNick
     * <p>
     * 仅在 {@link Apm#start()} 成功之后生效
     *
     * @param userNick 用户昵称
     */
    public static void setUserNick(final String userNick) {
        if (!started.get()) {
            return;
        }
        if (!TextUtils.isEmpty(userNick) && userNick.length() > 128) {
            if (CommonUtils.isDebuggable(options.getApplication())) {
                throw new IllegalArgumentException("userNick is longer than 128 char");
            }
            return;
        }
        ApmReporter.getInstance().setUserNick(userNick);
        ApmContext.getInstance().get(Publisher.class)
                .publish(new Event<>(UserNick.class, new UserNick(userNick)));
    }

    /** 启动 Apm，初始化各个组件 */
    public static boolean start() {
        try {
            // compareAndSet lets only the first caller initialize; any later or concurrent call
            // returns false, even when Apm is already running.
            if (started.compareAndSet(false, true)) {
                ApmContext context = ApmContext.initialize(options);
                if (context != null) {
                    if (ProcessUtils.isMainProcess(options.getApplication())) {
                        // 上报器只在主进程中初始化
                        ApmReporter.getInstance().init(options, ApmContext.getApmSession());
                    }
                    Log.i("Apm", "Apm initialization successful");
                    return true;
                } else {
                    Log.i("Apm", "Apm initialization unsuccessful");
                    // The flag is cleared so that a later start call can try again.
                    started.set(false);
                }
            }
        } catch (Exception e) {
            // Any exception during initialization also clears the flag, and start returns false
            // instead of throwing.
            started.set(false);
        }
        return false;
    }
}

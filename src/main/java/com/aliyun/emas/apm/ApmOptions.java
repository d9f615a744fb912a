/*
 * Configuration for the SDK, built through Builder and read by the context and reporter. All
 * fields are public and final except onlineCache, which isOnline fills lazily from the app's
 * manifest meta-data. Builder rejects an empty app key, app secret or RSA key as each one is set.
 * build then limits userId, userNick and channel to 128 characters: it throws in debuggable apps
 * and replaces the value with null in other builds. The component list is stored as a raw List of
 * component classes and handed out unchecked.
 */
package com.aliyun.emas.apm;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.emas.apm.util.CommonUtils;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * ApmOptions 是配置 Apm 的类
 * <p>
 * 配置后通过 {@link ApmContext#initialize(ApmOptions)}
 * 将配置的 SDK 相关组件进行初始化并且通过 {@link ApmContext#get(Class)} 获取组件对象；
 * 该类通过 {@link Builder} 构建
 */
public class ApmOptions {
    /**
     * 应用上下文
     */
    public final Application application;
    /**
     * 应用的appkey
     */
    public final String appKey;
    /**
     * 应用的appSecret
     */
    public final String appSecret;
    /**
     * RSA公钥内容
     */
    public final String rsaPublicKey;
    /**
     * 组件列表
     */
    public final List components;
    /**
     * 自定义记录的用户id信息
     */
    public final String userId;
    /**
     * 自定义记录的用户昵称信息
     */
    public final String userNick;
    /**
     * 渠道号
     */
    public final String channel;
    /**
     * 是否开启调试
     */
    public final boolean openDebug;

    /**
     * Null means isOnline has not run yet; afterwards it holds the cached answer.
     */
    public Boolean onlineCache = null;

    /**
     * Arguments are stored as given, without checks; the length rules live only in Builder.build.
     */
    public ApmOptions(Application application, String appKey, String appSecret, String rsaPublicKey,
               List components, String userId, String userNick, String channel, boolean openDebug) {
        this.application = application;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.rsaPublicKey = rsaPublicKey;
        this.components = components;
        this.userId = userId;
        this.userNick = userNick;
        this.channel = channel;
        this.openDebug = openDebug;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public Application getApplication() {
        return application;
    }

    public String getApplicationId() {
        return application.getPackageName();
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The raw list is returned through an unchecked conversion. It is the same instance the
     * Builder held, not a copy, so adding to that builder later also changes these options.
     */
    public List<Class<? extends BaseComponent>> getComponents() {
        return components;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    /** 是否为线上环境：默认是，meta-data emas_apm_pre_enable 为 true 时则否 */
    public boolean isOnline() {
        if (onlineCache != null) {
            return onlineCache;
        }
        // true is set before the lookup, so a missing package manager, an unknown package or an
        // absent key all leave the result online. The value is cached either way, so the manifest
        // is read only once.
        onlineCache = true;
        PackageManager packageManager = application.getPackageManager();
        if(packageManager != null){
            try {
                ApplicationInfo ai = packageManager.getApplicationInfo(application.getPackageName(),
                        PackageManager.GET_META_DATA);
                if(ai != null && ai.metaData != null && ai.metaData.containsKey("emas_apm_pre_enable")){
                    // The flag is inverted: emas_apm_pre_enable=true gives false (not online), and
                    // false gives true.
                    onlineCache = !ai.metaData.getBoolean("emas_apm_pre_enable");
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        return onlineCache;
    }

    /** 是否开启调试 */
    public boolean isOpenDebug() {
        return openDebug;
    }

    /**
     * ApmOptions 的构建器
     */
    public final static class Builder {
        public Application application;
        public String appKey;
        public String appSecret;
        public String rsaPublicKey;
        /**
         * Starts empty so addComponent works on a new builder; the copy constructor replaces it
         * with the source options' own list.
         */
        public List components = new ArrayList<>();

        public String userId;
        public String userNick;
        public String channel;

        public boolean openDebug = false;

        public Builder() {
        }

        /**
         * Copies only the application, the keys and the components; userId, userNick, channel and
         * openDebug keep their defaults, so building from this builder drops them.
         */
        public Builder(final ApmOptions options) {
            application = options.getApplication();
            appKey = options.getAppKey();
            appSecret = options.getAppSecret();
            rsaPublicKey = options.getRsaPublicKey();
            components = options.getComponents();
        }

        /**
         * 添加组件
         *
         * @param component 要添加的组件类类型
         * @return Builder
         */
        public Builder addComponent(final Class<? extends BaseComponent> component) {
            // There is no duplicate check, so the same class can be added twice.
            components.add(component);
            return this;
        }

        /**
         * 应用的appkey
         */
        public Builder setAppKey(final String appKey) {
            // Null or empty input is rejected here, when the value is set. A key that is never set
            // stays null, and build does not check it.
            this.appKey = Preconditions.checkNotEmpty(
                    appKey, "AppKey must be set.");
            return this;
        }

        /**
         * 应用的appSecret
         */
        public Builder setAppSecret(final String appSecret) {
            this.appSecret = Preconditions.checkNotEmpty(
                    appSecret, "AppSecret must be set.");
            return this;
        }

        /**
         * 根应用上下文
         */
        public Builder setApplication(final Application application) {
            this.application = application;
            return this;
        }

        /**
         * 注册渠道
         */
        public Builder setChannel(final String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * RSA 公钥内容
         */
        public Builder setRsaPublicKey(final String rsaPublicKey) {
            this.rsaPublicKey = Preconditions.checkNotEmpty(
                    rsaPublicKey, "RsaPublicKey must be set.");
            return this;
        }

        /**
         * 用户id
         */
        public Builder setUserId(final String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 用户昵称
         */
        public Builder setUserNick(final String userNick) {
            this.userNick = userNick;
            return this;
        }

        /**
         * 是否开启调试
         */
        public Builder openDebug(final boolean openDebug) {
            this.openDebug = openDebug;
            return this;
        }

        /** 构建 ApmOptions 对象 */
        public ApmOptions build() {
            // Example: a 200-character userId throws in a debuggable app and becomes null in a
            // release build; exactly 128 characters passes.
            if (!TextUtils.isEmpty(userId) && userId.length() > 128) {
                if (CommonUtils.isDebuggable(application)) {
                    throw new IllegalArgumentException("userId is longer than 128 char");
                } else {
                    userId = null;
                }
            }
            if (!TextUtils.isEmpty(userNick) && userNick.length() > 128) {
                if (CommonUtils.isDebuggable(application)) {
                    throw new IllegalArgumentException("userNick is longer than 128 char");
                } else {
                    userNick = null;
                }
            }
            if (!TextUtils.isEmpty(channel) && channel.length() > 128) {
                if (CommonUtils.isDebuggable(application)) {
                    throw new IllegalArgumentException("channel is longer than 128 char");
                } else {
                    channel = null;
                }
            }
            // The builder's component list is passed on by reference.
            return new ApmOptions(application, appKey, appSecret, rsaPublicKey,
                    components, userId, userNick, channel, openDebug);
        }
    }
}

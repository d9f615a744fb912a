/*
 * Each instance gets a session id from a random UUID with the hyphens and any other
 * non-alphanumeric characters removed, then lower-cased, which leaves 32 hex characters.
 */
package com.aliyun.emas.apm;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 表示一次会话
 * <p>
 * 通过{@link ApmSession#getSessionId()}获取会话id
 */
public class ApmSession {
    /**
     * 匹配所有非字母数字的字符
     */
    public static final Pattern NON_ALPHANUMERIC = Pattern.compile("[^\\p{Alnum}]");
    public final String sessionId = sanitize(UUID.randomUUID().toString());

    public final String sanitize(String sessionId) {
        return NON_ALPHANUMERIC.matcher(sessionId).replaceAll("").toLowerCase(Locale.US);
    }

    public String getSessionId() {
        return sessionId;
    }
}

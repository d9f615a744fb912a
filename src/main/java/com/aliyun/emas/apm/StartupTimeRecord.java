/*
 * Immutable holder for three millisecond readings of one moment: wall-clock time, elapsed time
 * including sleep, and uptime excluding sleep. equals accepts any StartupTime and compares through
 * its getters, so a record equals another implementation that reports the same three values.
 * hashCode combines the fields with the multiply-and-xor scheme shown below.
 */
package com.aliyun.emas.apm;

/**
 * 应用启动时间记录的实体类
 * <p>
 * 该类包含几个时间字段如下：
 * {@link StartupTime#getEpochMillis()} 自 UNIX 纪元以来以毫秒为单位的挂钟时间。
 * {@link StartupTime#getUptimeMillis()} 以毫秒为单位的时间流逝，但不包括系统睡眠时间，见 {@link android.os.SystemClock#uptimeMillis()}。
 * {@link StartupTime#getElapsedRealtime()} 以毫秒为单位的时间流逝，包括深度睡眠中的时间。
 */
public final class StartupTimeRecord extends StartupTime {

    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTimeRecord(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    /** 自 UNIX 纪元以来以毫秒为单位的挂钟时间。 */
    @Override
    public long getEpochMillis() {
        return epochMillis;
    }

    /**
     * 以毫秒为单位的时间流逝，包括深度睡眠中的时间。
     * 对于持续时间，也应使用此值，其中也应考虑系统睡眠时间。
     * 用于测量延迟持续时间。
     */
    @Override
    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    /**
     * 自系统启动以来已结束的时间（以毫秒为单位），但不包括深度睡眠时间。
     * 因此，当系统进入睡眠状态时，它的值不会改变。
     * 用于测量非睡眠模式下的正常操作持续时间。
     */
    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StartupTime) {
            StartupTime that = (StartupTime) o;
            return (this.epochMillis == that.getEpochMillis())
                    && (this.elapsedRealtime == that.getElapsedRealtime())
                    && (this.uptimeMillis == that.getUptimeMillis());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and is multiplied by 1000003 before each field is mixed in, so the
        // field order affects the result.
        int h$ = 1;
        h$ *= 1000003;
        // Each long is folded by xoring its high and low halves, and the compound assignment
        // narrows the result to int. Example: epochMillis = 2^32 gives 1 ^ 2^32, whose low 32 bits
        // are 1, so 1 is xored into the hash.
        h$ ^= (this.epochMillis >>> 32) ^ this.epochMillis;
        h$ *= 1000003;
        h$ ^= (this.elapsedRealtime >>> 32) ^ this.elapsedRealtime;
        h$ *= 1000003;
        h$ ^= (this.uptimeMillis >>> 32) ^ this.uptimeMillis;
        return h$;
    }

    @Override
    public String toString() {
        // The label reads "StartupTime", not the concrete class name.
        return "StartupTime{"
                + "epochMillis=" + this.epochMillis + ", "
                + "elapsedRealtime=" + this.elapsedRealtime + ", "
                + "uptimeMillis=" + this.uptimeMillis
                + "}";
    }
}

package com.aliyun.emas.apm.crash;

import com.aliyun.emas.apm.ApmContext;
import com.aliyun.emas.apm.ApmOptions;
import com.aliyun.emas.apm.BaseComponent;
import com.aliyun.emas.apm.components.Component;
import com.aliyun.emas.apm.components.ComponentContainer;
import com.aliyun.emas.apm.components.ComponentRegistrar;
import com.aliyun.emas.apm.events.Publisher;
import com.aliyun.emas.apm.user.UserId;
import com.aliyun.emas.apm.user.UserNick;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the APM SDK's crash analysis component: once started it writes each uncaught
 * exception (session, thread, user, stack trace) to a file under files/emas-apm-crash and passes it
 * on to the previous handler. The report server can't be reached, so the sending end is a plain
 * stand-in: the reports stay in that folder and are not sent.
 */
public class ApmCrashAnalysisComponent extends BaseComponent
        implements ComponentRegistrar, Thread.UncaughtExceptionHandler {
    public File reportDir;
    public Publisher publisher;
    public Thread.UncaughtExceptionHandler previous;

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                new Component<>("crashAnalysis", ApmCrashAnalysisComponent.class, this::start));
    }

    public ApmCrashAnalysisComponent start(ComponentContainer container) {
        reportDir = new File(container.get(ApmOptions.class).getApplication().getFilesDir(), "emas-apm-crash");
        publisher = container.get(Publisher.class);
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        long time = System.currentTimeMillis();
        reportDir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(reportDir, time + ".txt")))) {
            UserId userId = publisher.getLatest(UserId.class);
            UserNick userNick = publisher.getLatest(UserNick.class);
            out.println("session: " + ApmContext.getApmSession().getSessionId() + ", time: " + time);
            out.println("thread: " + thread.getName());
            out.println("user: " + (userId != null ? userId.getUserId() : null)
                    + ", nick: " + (userNick != null ? userNick.getUserNick() : null));
            throwable.printStackTrace(out);
        } catch (IOException ignore) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}

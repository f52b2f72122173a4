/*
 * Startup step that builds the runtime executor from the thread pool config and stores it under
 * proxykey40, where the Vert.x core build step reads it as its ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    public ThreadPoolSetup$createExecutor2117483448() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        this.deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[1] = Config.ThreadPoolConfig;
        values[0] = new ExecutorRecorder((ThreadPoolConfig)values[1]);
        // Needs the shutdown context, plus the thread factory and context handler under proxykey3
        // and proxykey4, so it must run after the steps that put them.
        // LaunchMode.valueOf("NORMAL") yields LaunchMode.NORMAL.
        startupContext.putValue("proxykey40", ((ExecutorRecorder)values[0])
            .setupRunTime((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), (ThreadFactory)startupContext.getValue("proxykey3"), (ContextHandler)startupContext.getValue("proxykey4")));
    }
}

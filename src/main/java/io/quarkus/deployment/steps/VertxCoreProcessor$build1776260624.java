/*
 * Startup step that configures Vert.x from its config in NORMAL launch mode, with the shutdown
 * context and the executor, and stores the result under proxykey49.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    public VertxCoreProcessor$build1776260624() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        this.deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new VertxCoreRecorder();
        values[2] = new ArrayList();
        values[3] = Config.VertxConfiguration;
        // The executor comes from proxykey40, which the thread pool step puts, so that step must
        // run first, as doStart orders it. The list passed as the fourth argument is empty.
        startupContext.putValue("proxykey49", ((VertxCoreRecorder)values[0])
            .configureVertx((VertxConfiguration)values[3], LaunchMode.valueOf("NORMAL"), (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (List)values[2], (ExecutorService)startupContext.getValue("proxykey40")));
    }
}

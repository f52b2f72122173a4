/*
 * Startup task that creates a VertxCoreRecorder and asks it for a thread factory for the NORMAL
 * launch mode. It stores the result in the StartupContext under "proxykey3", where a task that
 * runs afterwards can fetch it with getValue and that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    public VertxCoreProcessor$createVertxThreadFactory1036986175() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        this.deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey3", ((VertxCoreRecorder)values[0]).createThreadFactory(LaunchMode.valueOf("NORMAL")));
    }
}

/*
 * Startup step that asks a new Vert.x core recorder for the event loop thread count derived from
 * the Vert.x config and stores the result under proxykey20.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        this.deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new VertxCoreRecorder();
        values[1] = Config.VertxConfiguration;
        // Config.VertxConfiguration is filled by Config.readConfig in the static initialiser,
        // before any step runs.
        startupContext.putValue("proxykey20", ((VertxCoreRecorder)values[0]).calculateEventLoopThreads((VertxConfiguration)values[1]));
    }
}

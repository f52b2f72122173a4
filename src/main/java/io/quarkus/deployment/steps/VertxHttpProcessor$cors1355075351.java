/*
 * Startup step that builds the CORS handler from the runtime HTTP configuration and stores it
 * under proxykey33.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {
    public VertxHttpProcessor$cors1355075351() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        this.deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[1] = Config.HttpConfiguration_2;
        // Config.HttpConfiguration_2 must already be filled by Config.readConfig, which the
        // application's static initialiser runs before any step.
        values[0] = new CORSRecorder((HttpConfiguration)values[1]);
        startupContext.putValue("proxykey33", ((CORSRecorder)values[0]).corsHandler());
    }
}

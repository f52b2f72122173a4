/*
 * Creates the main router from the supplier under proxykey49 and stores it under proxykey65. It
 * then derives a second router from it with createMutinyRouter and stores that under proxykey68.
 * The initializeRouter and finalizeRouter steps read these keys, so this step has to run before
 * them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        this.deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[2] = Config.HttpBuildTimeConfig;
        values[3] = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder((HttpBuildTimeConfig)values[2], new RuntimeValue((HttpConfiguration)values[3]));
        values[0] = recorder;
        startupContext.putValue("proxykey65", recorder.initializeRouter((Supplier)startupContext.getValue("proxykey49")));
        // This line reads proxykey65 right after the line above writes it, so the order of the two
        // putValue calls matters.
        startupContext.putValue("proxykey68", ((VertxHttpRecorder)values[0]).createMutinyRouter((RuntimeValue)startupContext.getValue("proxykey65")));
    }
}

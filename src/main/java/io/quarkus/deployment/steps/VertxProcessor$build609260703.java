/*
 * Configures Vert.x through a VertxRecorder and then forces it to start, storing the result of
 * forceStart under proxykey99 in the startup context. Both calls receive the supplier stored under
 * proxykey49, and configureVertx also gets the NORMAL launch mode and the shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
    public VertxProcessor$build609260703() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        this.deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new VertxRecorder();
        // Two separate empty maps are created and passed as the second and fifth arguments of
        // configureVertx. Nothing is put into either map before the call.
        values[2] = new HashMap();
        values[3] = (HashMap)values[2];
        values[4] = new HashMap();
        values[5] = (HashMap)values[4];
        ((VertxRecorder)values[0])
            .configureVertx((Supplier)startupContext.getValue("proxykey49"), (Map)values[3], LaunchMode.valueOf("NORMAL"), (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (Map)values[5]);
        // forceStart is called only after configureVertx has returned, using the same supplier.
        startupContext.putValue("proxykey99", ((VertxRecorder)values[0])
            .forceStart((Supplier)startupContext.getValue("proxykey49")));
    }
}

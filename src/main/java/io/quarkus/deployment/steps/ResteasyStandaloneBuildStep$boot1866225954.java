/*
 * Builds the RESTEasy request handler for Vert.x and starts the RESTEasy recorder. deploy names
 * the step on the context and runs deploy_0 with a scratch array. deploy_0 wraps
 * Config.HttpConfiguration_2 in a RuntimeValue for a new ResteasyStandaloneRecorder and builds a
 * ResteasyVertxConfig. It reads a supplier stored under "proxykey49" and an executor stored under
 * "proxykey40", so earlier tasks must already have stored those keys. The handler is published
 * under "proxykey131" for later tasks, and start then receives the ShutdownContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    public ResteasyStandaloneBuildStep$boot1866225954() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        // Five slots are enough because deploy_0 writes indices 0, 2, 3 and 4.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        array[4] = Config.HttpConfiguration_2;
        RuntimeValue httpConfig = new RuntimeValue(
                (HttpConfiguration) array[4]);
        array[0] = new ResteasyStandaloneRecorder(httpConfig);
        // responseBufferSize is set to the literal 8191 rather than read from configuration, and
        // it reaches vertxRequestHandler through vertxConfig.
        array[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig) array[2]).responseBufferSize = 8191;
        array[3] = (ResteasyVertxConfig) array[2];
        Object vertxSupplier = context.getValue("proxykey49");
        Object executor = context.getValue("proxykey40");
        ResteasyVertxConfig vertxConfig = (ResteasyVertxConfig) array[3];
        Object recorder = (ResteasyStandaloneRecorder) array[0];
        Object requestHandler = ((ResteasyStandaloneRecorder) recorder)
                .vertxRequestHandler(
                        (Supplier) vertxSupplier, (Executor) executor, vertxConfig);
        // start runs only after the handler has been stored, and it uses the same recorder
        // instance from slot 0.
        context.putValue("proxykey131", requestHandler);
        recorder = (ResteasyStandaloneRecorder) array[0];
        Object shutdownContext = context
                .getValue("io.quarkus.runtime.ShutdownContext");
        ((ResteasyStandaloneRecorder) recorder)
                .start((ShutdownContext) shutdownContext, false);
    }
}

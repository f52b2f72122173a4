/*
 * Configures SmallRye context propagation and publishes a managed executor. deploy_0 reads the
 * executor that an earlier task stored under "proxykey40", together with the ShutdownContext, and
 * passes both to configureRuntime first. It then reads "proxykey40" again for
 * initializeManagedExecutor and stores the result under "proxykey59", where later tasks can fetch
 * it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        array[0] = new SmallRyeContextPropagationRecorder();
        Object executor = context.getValue("proxykey40");
        Object shutdownContext = context
                .getValue("io.quarkus.runtime.ShutdownContext");
        ((SmallRyeContextPropagationRecorder) array[0])
                .configureRuntime(
                        (ExecutorService) executor,
                        (ShutdownContext) shutdownContext);
        // The executor is fetched from the context a second time instead of reusing the local
        // variable, but both reads use the same key.
        Object managedExecutor = ((SmallRyeContextPropagationRecorder) array[0])
                .initializeManagedExecutor(
                        (ExecutorService) context
                                .getValue("proxykey40"));
        context.putValue("proxykey59", managedExecutor);
    }
}

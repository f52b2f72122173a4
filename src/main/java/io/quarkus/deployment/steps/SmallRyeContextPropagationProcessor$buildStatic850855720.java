/*
 * Startup step that discovers every ThreadContextProvider and ContextManagerExtension through
 * ServiceLoader and hands both lists to the context propagation recorder for static init; it
 * stores nothing in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements StartupTask {
    public SmallRyeContextPropagationProcessor$buildStatic850855720() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        this.deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new SmallRyeContextPropagationRecorder();
        values[1] = new ArrayList();
        // ServiceLoader.load(Class) searches the thread's context class loader. Each list keeps
        // discovery order and stays empty when nothing is registered, and a broken provider entry
        // makes iteration throw ServiceConfigurationError.
        ServiceLoader.load(ThreadContextProvider.class).forEach(((List)values[1])::add);
        values[2] = new ArrayList();
        ServiceLoader.load(ContextManagerExtension.class).forEach(((List)values[2])::add);
        ((SmallRyeContextPropagationRecorder)values[0]).configureStaticInit((List)values[1], (List)values[2]);
    }
}

/*
 * Startup task that names its step, creates an ArcRecorder and calls handleLifecycleEvents with
 * three arguments: the ShutdownContext stored under that class's full name, the NORMAL launch mode
 * and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {
    public LifecycleEventsBuildStep$startupEvent1144526294() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        // The array needs one slot, because deploy_0 keeps only the recorder in it.
        this.deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new ArcRecorder();
        ((ArcRecorder)values[0])
            .handleLifecycleEvents((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), false);
    }
}

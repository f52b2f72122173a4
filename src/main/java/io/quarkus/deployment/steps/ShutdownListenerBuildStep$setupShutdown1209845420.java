/*
 * Startup task that gives a ShutdownRecorder its listeners. deploy_0 builds the recorder from the
 * shutdown configuration in Config. It puts the ShutdownListener stored in the StartupContext
 * under "proxykey135" into a one-element list and passes that list to setListeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {
    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        this.deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[3] = Config.ShutdownConfig;
        values[0] = new ShutdownRecorder((ShutdownConfig)values[3]);
        // Capacity 1 matches the single listener added. Slots 1 and 2 both hold this same list,
        // and the second is read back as a List for the call.
        values[1] = new ArrayList(1);
        ((ArrayList)values[1]).add((ShutdownListener)startupContext.getValue("proxykey135"));
        values[2] = (List)values[1];
        ((ShutdownRecorder)values[0]).setListeners((List)values[2]);
    }
}

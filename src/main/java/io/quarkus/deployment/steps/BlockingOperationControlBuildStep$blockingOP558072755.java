/*
 * Startup task that hands one IOThreadDetector to a new BlockingOperationRecorder. deploy names
 * the step, then deploy_0 takes the detector stored in the StartupContext under "proxykey2", wraps
 * it in a one-element list and passes that list to control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        // The array has one slot per value deploy_0 writes, indexes 0 to 2.
        this.deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[0] = new BlockingOperationRecorder();
        values[1] = new ArrayList(1);
        ((ArrayList)values[1]).add((IOThreadDetector)startupContext.getValue("proxykey2"));
        values[2] = (List)values[1];
        ((BlockingOperationRecorder)values[0]).control((List)values[2]);
    }
}

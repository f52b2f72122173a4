/*
 * Startup step that initialises the ArC container and then its bean container. It passes along the
 * permission setup that the HTTP security step may have stored, and puts the bean container result
 * under proxykey121.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources1325531031 implements StartupTask {
    public ArcProcessor$generateResources1325531031() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        this.deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        try {
            values[0] = new ArcRecorder();
            values[1] = ((ArcRecorder)values[0])
                .initContainer((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), null);
            values[2] = new ArrayList();
            // proxykey1 is present only when HTTP permissions are configured and the security step
            // ran first, so the list holds zero or one element.
            if (startupContext.getValue("proxykey1") != null) {
                ((ArrayList)values[2]).add(startupContext.getValue("proxykey1"));
            }
            values[3] = (List)values[2];
            startupContext.putValue("proxykey121", ((ArcRecorder)values[0]).initBeanContainer((ArcContainer)values[1], (List)values[3]));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, and the erased cast checks nothing, so
        // the original Throwable propagates unchanged; the throw at the call site is never
        // reached.
        throw (T) thrown;
    }
}

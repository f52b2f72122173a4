/*
 * Starts the HTTP server through a new VertxHttpRecorder. It passes startServer the supplier under
 * proxykey49, the shutdown context, the NORMAL launch mode, the supplier under proxykey20, an
 * empty list and three boolean flags. Any Throwable from the setup or from startServer leaves
 * deploy_0 unchanged through rethrowUnchecked, even though the method declares no checked
 * exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
    public VertxHttpProcessor$openSocket1866188241() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        this.deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        try {
            values[4] = Config.HttpBuildTimeConfig;
            values[5] = Config.HttpConfiguration_2;
            values[0] = new VertxHttpRecorder((HttpBuildTimeConfig)values[4], new RuntimeValue((HttpConfiguration)values[5]));
            // The list is passed to startServer with no entries; nothing is added to it here.
            values[2] = new ArrayList();
            values[3] = (List)values[2];
            ((VertxHttpRecorder)values[0])
                .startServer((Supplier)startupContext.getValue("proxykey49"), (ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), false, true, (Supplier)startupContext.getValue("proxykey20"), (List)values[3], false);
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. The throw keyword only lets the compiler see that
            // the catch block ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check. The original Throwable
        // propagates as is, keeping its type and stack trace.
        throw (T) thrown;
    }
}

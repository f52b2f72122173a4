/*
 * Startup task that sets up runtime logging. deploy_0 reads the runtime and build-time log
 * configuration from Config and builds a LoggingSetupRecorder around the console runtime
 * configuration. It then calls initializeLogging with both configurations, false, two nulls, four
 * fresh empty lists and the NORMAL launch mode.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;

public class LoggingResourceProcessor$setupLoggingRuntimeInit637325110 implements StartupTask {
    public LoggingResourceProcessor$setupLoggingRuntimeInit637325110() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        this.deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // Slots 2 and 3 are filled before the recorder is built, so the call below can cast them
        // back to LogConfig and LogBuildTimeConfig.
        values[2] = Config.LogConfig;
        values[3] = Config.LogBuildTimeConfig;
        values[0] = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        ((LoggingSetupRecorder)values[0])
            .initializeLogging((LogConfig)values[2], (LogBuildTimeConfig)values[3], false, null, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), null, LaunchMode.valueOf("NORMAL"));
    }
}

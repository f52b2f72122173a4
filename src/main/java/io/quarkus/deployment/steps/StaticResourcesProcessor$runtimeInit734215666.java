/*
 * Startup step that creates the static resources recorder from the runtime and build-time HTTP
 * config, starts it with an empty set and stores the result under proxykey129.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {
    public StaticResourcesProcessor$runtimeInit734215666() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        this.deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[3] = Config.HttpBuildTimeConfig;
        values[4] = Config.HttpConfiguration_2;
        values[0] = new StaticResourcesRecorder(new RuntimeValue((HttpConfiguration)values[4]), (HttpBuildTimeConfig)values[3]);
        // values[1] and values[2] hold the same HashSet, and start receives it empty because
        // nothing in this step adds to it.
        values[1] = new HashSet();
        values[2] = (Set)values[1];
        startupContext.putValue("proxykey129", ((StaticResourcesRecorder)values[0]).start((Set)values[2]));
    }
}

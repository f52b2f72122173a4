/*
 * Creates two OpenAPI objects and publishes them through the context. One OpenApiRecorder,
 * wrapping Config.HttpConfiguration_2, is used for both calls. autoSecurityFilterSupplier is
 * called with null and its result is stored under "proxykey71". handler then receives
 * Config.OpenApiRuntimeConfig, and its result goes under "proxykey73".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {

    public SmallRyeOpenApiProcessor$handler839556836() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        // Four slots are enough because deploy_0 writes indices 0, 2 and 3.
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        array[3] = Config.HttpConfiguration_2;
        RuntimeValue httpConfig = new RuntimeValue(
                (HttpConfiguration) array[3]);
        array[0] = new OpenApiRecorder(httpConfig);
        Object recorder = (OpenApiRecorder) array[0];
        Object securityFilterSupplier = ((OpenApiRecorder) recorder)
                .autoSecurityFilterSupplier(null);
        context.putValue("proxykey71", securityFilterSupplier);
        // The runtime config is read after the security filter supplier has been stored, and it is
        // passed to the same recorder instance.
        array[2] = Config.OpenApiRuntimeConfig;
        Object handler = ((OpenApiRecorder) recorder)
                .handler((OpenApiRuntimeConfig) array[2]);
        context.putValue("proxykey73", handler);
    }
}

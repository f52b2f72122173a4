package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
    public VertxHttpProcessor$initializeRouter1092737031() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Slots 38 and 39 are the highest written, so the array needs 40 entries; a smaller array
        // throws ArrayIndexOutOfBoundsException.
        this.deploy_0(startupContext, new Object[40]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // Each step builds its own recorder from the same two config objects. Only values placed
        // in the startup context pass from one step to the next.
        values[38] = Config.HttpBuildTimeConfig;
        values[39] = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder((HttpBuildTimeConfig)values[38], new RuntimeValue((HttpConfiguration)values[39]));
        values[0] = recorder;
        // The router is stored before any addRoute call because each health and OpenAPI route
        // below reads it back from the context under this same key.
        startupContext.putValue("proxykey133", recorder.initializeRouter((Supplier)startupContext.getValue("proxykey49")));
        // Each health path gets its own new handler instance and the BLOCKING handler type. The
        // five blocks that follow repeat this pattern for /health/live, /health/ready,
        // /health/group, /health/well and /health/started.
        values[2] = new BasicRoute();
        ((BasicRoute)values[2]).setPath("/health");
        values[3] = values[2];
        values[4] = new SmallRyeHealthHandler();
        values[5] = (SmallRyeHealthHandler)values[4];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[3], (Handler)values[5], HandlerType.valueOf("BLOCKING"));
        values[6] = new BasicRoute();
        ((BasicRoute)values[6]).setPath("/health/live");
        values[7] = values[6];
        values[8] = new SmallRyeLivenessHandler();
        values[9] = (SmallRyeLivenessHandler)values[8];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[7], (Handler)values[9], HandlerType.valueOf("BLOCKING"));
        values[10] = new BasicRoute();
        ((BasicRoute)values[10]).setPath("/health/ready");
        values[11] = values[10];
        values[12] = new SmallRyeReadinessHandler();
        values[13] = (SmallRyeReadinessHandler)values[12];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[11], (Handler)values[13], HandlerType.valueOf("BLOCKING"));
        values[14] = new BasicRoute();
        ((BasicRoute)values[14]).setPath("/health/group");
        values[15] = values[14];
        values[16] = new SmallRyeHealthGroupHandler();
        values[17] = (SmallRyeHealthGroupHandler)values[16];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[15], (Handler)values[17], HandlerType.valueOf("BLOCKING"));
        values[18] = new BasicRoute();
        ((BasicRoute)values[18]).setPath("/health/well");
        values[19] = values[18];
        values[20] = new SmallRyeWellnessHandler();
        values[21] = (SmallRyeWellnessHandler)values[20];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[19], (Handler)values[21], HandlerType.valueOf("BLOCKING"));
        values[22] = new BasicRoute();
        ((BasicRoute)values[22]).setPath("/health/started");
        values[23] = values[22];
        values[24] = new SmallRyeStartupHandler();
        values[25] = (SmallRyeStartupHandler)values[24];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[23], (Handler)values[25], HandlerType.valueOf("BLOCKING"));
        // All four OpenAPI paths share the one handler stored under proxykey73. Only /openapi uses
        // BLOCKING; the .json, .yaml and .yml paths use NORMAL.
        values[26] = new BasicRoute();
        ((BasicRoute)values[26]).setPath("/openapi");
        values[27] = values[26];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[27], (Handler)startupContext.getValue("proxykey73"), HandlerType.valueOf("BLOCKING"));
        values[28] = new BasicRoute();
        ((BasicRoute)values[28]).setPath("/openapi.json");
        values[29] = values[28];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[29], (Handler)startupContext.getValue("proxykey73"), HandlerType.valueOf("NORMAL"));
        values[30] = new BasicRoute();
        ((BasicRoute)values[30]).setPath("/openapi.yaml");
        values[31] = values[30];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[31], (Handler)startupContext.getValue("proxykey73"), HandlerType.valueOf("NORMAL"));
        values[32] = new BasicRoute();
        ((BasicRoute)values[32]).setPath("/openapi.yml");
        values[33] = values[32];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey133"), (Function)values[33], (Handler)startupContext.getValue("proxykey73"), HandlerType.valueOf("NORMAL"));
        // These two routes go to the proxykey65 router, not the router created above, and both use
        // the handler stored under proxykey131.
        values[34] = new BasicRoute();
        ((BasicRoute)values[34]).setPath("/");
        ((BasicRoute)values[34]).setOrder(VertxHttpRecorder.DEFAULT_ROUTE_ORDER + 1);
        values[35] = values[34];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey65"), (Function)values[35], (Handler)startupContext.getValue("proxykey131"), HandlerType.valueOf("NORMAL"));
        values[36] = new BasicRoute();
        ((BasicRoute)values[36]).setPath("/*");
        ((BasicRoute)values[36]).setOrder(VertxHttpRecorder.DEFAULT_ROUTE_ORDER + 1);
        values[37] = values[36];
        ((VertxHttpRecorder)values[0])
            .addRoute((RuntimeValue)startupContext.getValue("proxykey65"), (Function)values[37], (Handler)startupContext.getValue("proxykey131"), HandlerType.valueOf("NORMAL"));
    }
}

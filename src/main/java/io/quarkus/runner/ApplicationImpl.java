/*
 * Runs the startup steps in two phases that share one StartupContext, each step reading values
 * that earlier steps put there. The static initialiser reads configuration before its steps, and
 * doStart runs the remaining steps strictly in sequence. Either phase closes the context and
 * rethrows the failure wrapped in a RuntimeException, and doStop closes the context on shutdown.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;

/**
 * The application that Quarkus generates at build time: its static initialiser runs the STATIC_INIT steps,
 * {@link #doStart} the RUNTIME_INIT steps, in the order of the build.
 */
public class ApplicationImpl extends Application {
    /**
     * Shared by both phases, so values that static init steps store, such as the permission setup,
     * are still present for the runtime steps.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted(false);
        // Fills the Config roots before any step runs, because the steps read those static fields
        // directly.
        Config.readConfig();
        StartupContext startupContext = STARTUP_CONTEXT;
        try {
            // Must run before the ArC step, which reads the proxykey1 value this step may put.
            new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556().deploy(startupContext);
            new ArcProcessor$generateResources1325531031().deploy(startupContext);
            new VertxCoreProcessor$ioThreadDetector1463825589().deploy(startupContext);
            new BlockingOperationControlBuildStep$blockingOP558072755().deploy(startupContext);
            new SmallRyeContextPropagationProcessor$buildStatic850855720().deploy(startupContext);
            new ResteasyStandaloneBuildStep$staticInit345281060().deploy(startupContext);
        } catch (Throwable t) {
            // A failure here escapes a static initialiser, so the JVM reports it as
            // ExceptionInInitializerError and the class cannot be initialised again.
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext startupContext = STARTUP_CONTEXT;
        startupContext.setCommandLineArguments(args);
        try {
            new LoggingResourceProcessor$setupLoggingRuntimeInit637325110().deploy(startupContext);
            new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(startupContext);
            new VertxCoreProcessor$createVertxContextHandlers784870001().deploy(startupContext);
            // Must precede the Vert.x core build step, which reads the executor this step stores
            // under proxykey40.
            new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
            new VertxCoreProcessor$build1776260624().deploy(startupContext);
            new VertxCoreProcessor$eventLoopCount1012482323().deploy(startupContext);
            new VertxProcessor$build609260703().deploy(startupContext);
            new SmallRyeContextPropagationProcessor$build1300494616().deploy(startupContext);
            new SecurityProcessor$gatherSecurityChecks364299317().deploy(startupContext);
            new VertxHttpProcessor$cors1355075351().deploy(startupContext);
            new SmallRyeOpenApiProcessor$handler839556836().deploy(startupContext);
            new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
            new StaticResourcesProcessor$runtimeInit734215666().deploy(startupContext);
            new ResteasyStandaloneBuildStep$boot1866225954().deploy(startupContext);
            new VertxHttpProcessor$initializeRouter1092737031().deploy(startupContext);
            new LifecycleEventsBuildStep$startupEvent1144526294().deploy(startupContext);
            new VertxHttpProcessor$finalizeRouter1136011590().deploy(startupContext);
            new VertxHttpProcessor$openSocket1866188241().deploy(startupContext);
            new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(startupContext);
            // Reached only after every step has returned without throwing.
            Timing.printStartupTime("trusty-service", "1.0.0-SNAPSHOT", "2.10.4.Final",
                    "cdi, hibernate-validator, resteasy, resteasy-jackson, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, vertx",
                    "prod", false, false);
        } catch (Throwable t) {
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the single context that both startup phases filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "trusty-service";
    }
}

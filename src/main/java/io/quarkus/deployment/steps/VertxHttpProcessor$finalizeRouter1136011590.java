/*
 * Builds a VertxHttpRecorder from the HTTP build-time and runtime configuration and completes the
 * router setup. It creates a graceful shutdown handler, passes two routers with the /q/ prefix to
 * mountFrameworkRouter, assembles three filters and hands everything to finalizeRouter. It reads
 * the routers stored under proxykey65, proxykey133 and proxykey68, so it must run after the steps
 * that put those values into the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
    public VertxHttpProcessor$finalizeRouter1136011590() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The array holds the step's intermediate values by slot. Slot 14 is the highest one
        // written, so the array needs at least 15 entries or an ArrayIndexOutOfBoundsException is
        // thrown.
        this.deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[13] = Config.HttpBuildTimeConfig;
        values[14] = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder((HttpBuildTimeConfig)values[13], new RuntimeValue((HttpConfiguration)values[14]));
        values[0] = recorder;
        // The handler is stored under proxykey135 before finalizeRouter runs, because that call
        // reads it back from the context as a GracefulShutdownFilter.
        startupContext.putValue("proxykey135", ((VertxHttpRecorder)values[0]).createGracefulShutdownHandler());
        recorder.mountFrameworkRouter((RuntimeValue)startupContext.getValue("proxykey65"), (RuntimeValue)startupContext.getValue("proxykey133"), "/q/");
        // Capacity three matches the three filters added below. Each filter pairs a handler taken
        // from the context with a priority, and the priorities are 300, 200 and 100 in list order.
        values[8] = new ArrayList(3);
        values[2] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)values[2]).setHandler((Handler)startupContext.getValue("proxykey33"));
        ((Filters.SimpleFilter)values[2]).setPriority(300);
        values[3] = values[2];
        values[4] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)values[4]).setHandler((Handler)startupContext.getValue("proxykey46"));
        ((Filters.SimpleFilter)values[4]).setPriority(200);
        values[5] = values[4];
        values[6] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter)values[6]).setHandler((Handler)startupContext.getValue("proxykey53"));
        ((Filters.SimpleFilter)values[6]).setPriority(100);
        values[7] = values[6];
        ((ArrayList)values[8]).add((Filters.SimpleFilter)values[3]);
        ((ArrayList)values[8]).add((Filters.SimpleFilter)values[5]);
        ((ArrayList)values[8]).add((Filters.SimpleFilter)values[7]);
        values[9] = (List)values[8];
        values[10] = Config.LiveReloadConfig_2;
        values[11] = Optional.empty();
        // Besides the config values, finalizeRouter gets the literal root path "/", the NORMAL
        // launch mode, false and null for two further arguments, the shutdown filter from
        // proxykey135 and an Executor from proxykey40.
        values[12] = Config.ShutdownConfig;
        ((VertxHttpRecorder)values[0]).finalizeRouter((BeanContainer)startupContext.getValue("proxykey121"), (Consumer)startupContext.getValue("proxykey129"), (List)values[9], (Supplier)startupContext.getValue("proxykey49"), (LiveReloadConfig)values[10], (Optional)values[11], (RuntimeValue)startupContext.getValue("proxykey65"), (RuntimeValue)startupContext.getValue("proxykey68"), "/", LaunchMode.valueOf("NORMAL"), false, null, (GracefulShutdownFilter)startupContext.getValue("proxykey135"), (ShutdownConfig)values[12], (Executor)startupContext.getValue("proxykey40"));
    }
}

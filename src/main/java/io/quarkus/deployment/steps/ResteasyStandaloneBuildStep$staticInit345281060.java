/*
 * Assembles a QuarkusResteasyDeployment and hands it, with the root path "/", to
 * ResteasyStandaloneRecorder.staticInit. deploy_0 first fills a 42-slot array with new maps and
 * lists. Two of these lists are filled with class names: one with resource classes and one with
 * providers. Each collection then goes to one setter on the deployment, and scalar flags and
 * limits are set inline. The recorder here wraps an empty RuntimeValue, while the boot task in
 * ResteasyStandaloneBuildStep builds its own recorder over the HTTP configuration. Apart from
 * naming the step, this task neither reads from nor writes to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

/**
 * Has no fields, so all working state lives in the array that deploy passes to deploy_0.
 */
public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    public ResteasyStandaloneBuildStep$staticInit345281060() {
    }

    @Override
    public void deploy(StartupContext context) {
        // The step name is recorded before deploy_0 starts, so the context reports this step as
        // current while the deployment is built.
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // The size of 42 matters because deploy_0 writes up to index 41. A smaller array would
        // throw ArrayIndexOutOfBoundsException before staticInit is reached.
        deploy_0(context, new Object[42]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // No configuration is wrapped here, because this step reads no HTTP settings. The boot
        // task, by contrast, wraps Config.HttpConfiguration_2.
        RuntimeValue httpConfig = new RuntimeValue();
        array[0] = new ResteasyStandaloneRecorder(httpConfig);
        // The deployment sits in slot 40 while the collections below are created. It is configured
        // only after every one of them exists, and is then copied to slot 41 for the final call.
        array[40] = new QuarkusResteasyDeployment();
        // Each collection is stored twice, once in an even slot and again in the next odd slot,
        // and the setters below read the odd slot. Both slots refer to one object, so items added
        // through either slot show up in what the deployment receives.
        array[2] = new HashMap();
        array[3] = (HashMap) array[2];
        array[4] = new ArrayList();
        array[5] = (List) array[4];
        array[6] = new HashMap();
        array[7] = (HashMap) array[6];
        array[8] = new HashMap();
        array[9] = (HashMap) array[8];
        array[10] = new ArrayList();
        array[11] = (List) array[10];
        // The list capacity of 3 matches the three resource class names added next. This list,
        // through slot 13, becomes the scanned resource classes, while the plain resource class
        // list in slot 5 stays empty.
        array[12] = new ArrayList(3);
        ((List) array[12]).add("org.kie.kogito.trusty.service.common.api.ExecutionsApiV1");
        ((List) array[12])
                .add("org.kie.kogito.trusty.service.common.api.ExplainabilityApiV1");
        ((List) array[12])
                .add("org.kie.kogito.trusty.service.common.api.DecisionsApiV1");
        array[13] = (List) array[12];
        array[14] = new ArrayList();
        array[15] = (List) array[14];
        array[16] = new ArrayList();
        array[17] = (List) array[16];
        array[18] = new HashMap();
        array[19] = (HashMap) array[18];
        // The capacity of 34 matches the 34 provider class names added below. They are given as
        // strings, and setRegisterBuiltin(false) is passed to the deployment alongside them.
        array[20] = new ArrayList(34);
        ((List) array[20])
                .add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        ((List) array[20])
                .add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        ((List) array[20])
                .add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((List) array[20])
                .add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((List) array[20])
                .add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Slot 21 refers to the filled provider list and is what setProviderClasses receives. The
        // other provider lists (actual, scanned and instances) stay empty.
        array[21] = (List) array[20];
        // Slots 22 to 35 are the resources, media type mappings, JNDI component resources,
        // unwrapped exceptions, and actual and scanned provider and JNDI lists. All of them are
        // handed over empty.
        array[22] = new ArrayList();
        array[23] = (List) array[22];
        array[24] = new HashMap();
        array[25] = (HashMap) array[24];
        array[26] = new ArrayList();
        array[27] = (List) array[26];
        array[28] = new ArrayList();
        array[29] = (List) array[28];
        array[30] = new ArrayList();
        array[31] = (List) array[30];
        array[32] = new ArrayList();
        array[33] = (List) array[32];
        array[34] = new ArrayList();
        array[35] = (List) array[34];
        // This is the only TreeMap in the step. Because it is passed to setProperties, the
        // property keys iterate in sorted order, unlike the HashMaps used elsewhere.
        array[36] = new TreeMap();
        array[37] = (TreeMap) array[36];
        array[38] = new ArrayList();
        array[39] = (List) array[38];
        // Each collection setter receives an odd slot. These flags are false: wider request
        // matching, deployment-sensitive factory, builtin registration, container form params, the
        // async job service and security. Add charset is true. The async job service still gets
        // limits: max job results 100, thread pool size 100, max wait 300000L, and base path
        // "/asynch/jobs". The injector factory is named by class string, and the recorder resolves
        // it later.
        Object deployment = (QuarkusResteasyDeployment) array[40];
        ((QuarkusResteasyDeployment) deployment)
                .setLanguageExtensions(
                        (Map) array[3]);
        ((QuarkusResteasyDeployment) deployment)
                .setResourceClasses((List) array[5]);
        ((QuarkusResteasyDeployment) deployment)
                .setConstructedDefaultContextObjects(
                        (Map) array[7]);
        ((QuarkusResteasyDeployment) deployment)
                .setWiderRequestMatching(false);
        ((QuarkusResteasyDeployment) deployment)
                .setDefaultContextObjects(
                        (Map) array[9]);
        ((QuarkusResteasyDeployment) deployment)
                .setDeploymentSensitiveFactoryEnabled(false);
        ((QuarkusResteasyDeployment) deployment)
                .setRegisterBuiltin(false);
        ((QuarkusResteasyDeployment) deployment)
                .setResourceFactories((List) array[11]);
        ((QuarkusResteasyDeployment) deployment)
                .setUseContainerFormParams(false);
        ((QuarkusResteasyDeployment) deployment)
                .setScannedResourceClasses((List) array[13]);
        ((QuarkusResteasyDeployment) deployment)
                .setActualResourceClasses((List) array[15]);
        ((QuarkusResteasyDeployment) deployment)
                .setJndiResources((List) array[17]);
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceMaxJobResults(100);
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceThreadPoolSize(100);
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceBasePath("/asynch/jobs");
        ((QuarkusResteasyDeployment) deployment)
                .setScannedResourceClassesWithBuilder(
                        (Map) array[19]);
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceEnabled(false);
        ((QuarkusResteasyDeployment) deployment)
                .setAddCharset(true);
        ((QuarkusResteasyDeployment) deployment)
                .setProviderClasses((List) array[21]);
        ((QuarkusResteasyDeployment) deployment)
                .setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        ((QuarkusResteasyDeployment) deployment)
                .setResources((List) array[23]);
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceMaxWait(300000L);
        ((QuarkusResteasyDeployment) deployment)
                .setMediaTypeMappings(
                        (Map) array[25]);
        ((QuarkusResteasyDeployment) deployment)
                .setJndiComponentResources((List) array[27]);
        ((QuarkusResteasyDeployment) deployment)
                .setUnwrappedExceptions((List) array[29]);
        ((QuarkusResteasyDeployment) deployment)
                .setActualProviderClasses((List) array[31]);
        ((QuarkusResteasyDeployment) deployment)
                .setScannedProviderClasses((List) array[33]);
        ((QuarkusResteasyDeployment) deployment)
                .setScannedJndiComponentResources((List) array[35]);
        ((QuarkusResteasyDeployment) deployment)
                .setSecurityEnabled(false);
        ((QuarkusResteasyDeployment) deployment)
                .setProperties(
                        (Map) array[37]);
        ((QuarkusResteasyDeployment) deployment)
                .setProviders((List) array[39]);
        // Slot 41 is the last index written, which is why the array has 42 entries.
        array[41] = (QuarkusResteasyDeployment) deployment;
        // staticInit runs only after every setter above has been called, so the recorder receives
        // the final collections and flags, with "/" as the path.
        Object configuredDeployment = (QuarkusResteasyDeployment) array[41];
        ((ResteasyStandaloneRecorder) array[0])
                .staticInit((ResteasyDeployment) configuredDeployment, "/");
    }
}

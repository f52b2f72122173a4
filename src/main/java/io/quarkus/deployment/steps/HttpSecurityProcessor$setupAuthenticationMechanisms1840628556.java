/*
 * Startup step that builds the HTTP security handlers from the build-time and runtime HTTP config
 * and stores them in the startup context. The authentication handler goes under proxykey46 and the
 * permission check handler under proxykey53. Only when permissions are configured is the
 * permission setup also stored, under proxykey1, which the ArC startup step reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {
    public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        this.deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[2] = Config.HttpBuildTimeConfig;
        values[3] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig)values[2];
        // The runtime HttpConfiguration is wrapped in a RuntimeValue, while the build-time config
        // is passed as is and is also the source of the proactive flag below.
        values[0] = new HttpSecurityRecorder(new RuntimeValue((HttpConfiguration)values[3]), buildTimeConfig);
        startupContext.putValue("proxykey46", ((HttpSecurityRecorder)values[0]).authenticationMechanismHandler(buildTimeConfig.auth.proactive));
        startupContext.putValue("proxykey53", ((HttpSecurityRecorder)values[0]).permissionCheckHandler());
        if (!buildTimeConfig.auth.permissions.isEmpty()) {
            values[1] = new HashMap();
            ((Map)values[1]).put("deny", new SupplierImpl(new DenySecurityPolicy()));
            ((Map)values[1]).put("permit", new SupplierImpl(new PermitSecurityPolicy()));
            ((Map)values[1]).put("authenticated", new SupplierImpl(new AuthenticatedHttpSecurityPolicy()));
            // Role policies are put after the three built-in names, so a role policy named deny,
            // permit or authenticated replaces the built-in entry. For example, role policies
            // admin-only and deny give four entries, with deny now checking roles.
            for (Map.Entry<String, PolicyConfig> e : buildTimeConfig.auth.rolePolicy.entrySet()) {
                ((Map)values[1]).put(e.getKey(), new SupplierImpl(new RolesAllowedHttpSecurityPolicy(e.getValue().rolesAllowed)));
            }
            startupContext.putValue("proxykey1", ((HttpSecurityRecorder)values[0]).initPermissions(buildTimeConfig, (Map)values[1]));
        }
    }
}

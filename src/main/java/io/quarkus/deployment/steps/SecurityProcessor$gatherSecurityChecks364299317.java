/*
 * Registers security checks for the four security interceptor classes and builds them into one
 * result. deploy_0 creates a SecurityCheckRecorder and asks it for two rolesAllowed checks, two
 * permitAll, two authenticated and two denyAll, each stored under its own context key. It then
 * creates a builder, stored under "proxykey96". Each of the eight checks is read back by key and
 * attached to one interceptor method, described by class name, method name and parameter type
 * names. The order matters: every check and the builder are stored before addMethod reads them,
 * and create runs only after all eight addMethod calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    public SecurityProcessor$gatherSecurityChecks364299317() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Twelve slots cover the recorder in slot 0 and the parameter arrays in slots 2 to 11.
        deploy_0(context, new Object[12]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        array[0] = new SecurityCheckRecorder();
        // This one-element array is passed to rolesAllowed. A separate array in slot 3 feeds the
        // second rolesAllowed call, so the two checks do not share an array object.
        array[2] = new String[1];
        ((String[]) array[2])[0] = "";
        Object params = (String[]) array[2];
        Object recorder = (SecurityCheckRecorder) array[0];
        Object check = ((SecurityCheckRecorder) recorder)
                .rolesAllowed((String[]) params);
        // The two checks of each kind go under separate keys: 87 and 88 for rolesAllowed, 89 and
        // 90 for permitAll, 91 and 92 for authenticated, 93 and 94 for denyAll. One of each pair
        // later serves a constructor and the other an intercept method.
        context.putValue("proxykey87", check);
        array[3] = new String[1];
        ((String[]) array[3])[0] = "";
        params = (String[]) array[3];
        recorder = (SecurityCheckRecorder) array[0];
        check = ((SecurityCheckRecorder) recorder)
                .rolesAllowed((String[]) params);
        context.putValue("proxykey88", check);
        check = ((SecurityCheckRecorder) recorder)
                .permitAll();
        context.putValue("proxykey89", check);
        check = ((SecurityCheckRecorder) recorder)
                .permitAll();
        context.putValue("proxykey90", check);
        check = ((SecurityCheckRecorder) recorder)
                .authenticated();
        context.putValue("proxykey91", check);
        check = ((SecurityCheckRecorder) recorder)
                .authenticated();
        context.putValue("proxykey92", check);
        check = ((SecurityCheckRecorder) recorder)
                .denyAll();
        context.putValue("proxykey93", check);
        check = ((SecurityCheckRecorder) recorder)
                .denyAll();
        context.putValue("proxykey94", check);
        // newBuilder's result is stored under "proxykey96" before any addMethod call, because each
        // call fetches the builder from the context by that key rather than from a local.
        check = ((SecurityCheckRecorder) recorder)
                .newBuilder();
        context.putValue("proxykey96", check);
        // An empty parameter array plus the method name "<init>" describes a no-argument
        // constructor; "<init>" is the JVM name for constructors. Here the DenyAllInterceptor
        // constructor gets the denyAll check from "proxykey93".
        array[4] = new String[0];
        Object builder = context
                .getValue("proxykey96");
        params = (String[]) array[4];
        check = context
                .getValue("proxykey93");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                        "<init>", (String[]) params, (SecurityCheck) check);
        // A one-element array holding "javax.interceptor.InvocationContext" describes an
        // intercept(InvocationContext) method. This one gets the second denyAll check, from
        // "proxykey94".
        array[5] = new String[1];
        ((String[]) array[5])[0] = "javax.interceptor.InvocationContext";
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[5];
        check = context
                .getValue("proxykey94");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.DenyAllInterceptor",
                        "intercept", (String[]) params, (SecurityCheck) check);
        array[6] = new String[1];
        ((String[]) array[6])[0] = "javax.interceptor.InvocationContext";
        // RolesAllowedInterceptor.intercept gets "proxykey88", the rolesAllowed check built from
        // slot 3. Its constructor, below, gets "proxykey87", the one built from slot 2.
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[6];
        check = context
                .getValue("proxykey88");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                        "intercept", (String[]) params, (SecurityCheck) check);
        array[7] = new String[0];
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[7];
        check = context
                .getValue("proxykey87");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor",
                        "<init>", (String[]) params, (SecurityCheck) check);
        // PermitAllInterceptor follows the same pairing: "proxykey89" goes to its constructor and
        // "proxykey90" to intercept.
        array[8] = new String[0];
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[8];
        check = context
                .getValue("proxykey89");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                        "<init>", (String[]) params, (SecurityCheck) check);
        array[9] = new String[1];
        ((String[]) array[9])[0] = "javax.interceptor.InvocationContext";
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[9];
        check = context
                .getValue("proxykey90");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.PermitAllInterceptor",
                        "intercept", (String[]) params, (SecurityCheck) check);
        // AuthenticatedInterceptor likewise takes "proxykey91" for its constructor and
        // "proxykey92" for intercept.
        array[10] = new String[0];
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[10];
        check = context
                .getValue("proxykey91");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                        "<init>", (String[]) params, (SecurityCheck) check);
        array[11] = new String[1];
        ((String[]) array[11])[0] = "javax.interceptor.InvocationContext";
        builder = context
                .getValue("proxykey96");
        params = (String[]) array[11];
        check = context
                .getValue("proxykey92");
        ((SecurityCheckRecorder) recorder)
                .addMethod(
                        (RuntimeValue) builder,
                        "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                        "intercept", (String[]) params, (SecurityCheck) check);
        // create receives the builder from the same key after all eight methods have been added to
        // it. Any addMethod call moved below this line would come after create.
        builder = context
                .getValue("proxykey96");
        ((SecurityCheckRecorder) recorder)
                .create((RuntimeValue) builder);
    }
}

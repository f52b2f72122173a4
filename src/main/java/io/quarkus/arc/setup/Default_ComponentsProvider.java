/*
 * Supplies ArC with the beans that the HTTP, security, health and OpenAPI handlers look up. Each
 * bean is wrapped in a ContextualBean whose factory builds the real class and wires its
 * dependencies by hand. A factory runs only when the context for the bean's scope asks for a new
 * instance, so factories can fetch each other through Arc.container() whatever their order in the
 * list. Singleton beans are resolved through their context on every get. Request scoped beans
 * instead hand out one fixed proxy, which forwards every method call to the instance of the
 * request active at that moment.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The beans that the Quarkus handlers look up in ArC, built by hand from the real classes where Quarkus generates
 * them at build time. Request scoped beans are handed out as client proxies to the instance of the current request.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Builds a new list on each call and supplies only beans; the three remaining Components
     * arguments are empty.
     */
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // The no-argument constructor makes one holder per request, and the anonymous subclass
        // below is the single proxy; each of its methods calls request.get(), so it acts on the
        // holder of the request active at call time.
        beans.add(new ContextualBean<>(RequestScoped.class, CurrentVertxRequest.class, CurrentVertxRequest::new,
                request -> new CurrentVertxRequest() {
                    public RoutingContext getCurrent() {
                        return request.get().getCurrent();
                    }

                    public CurrentVertxRequest setCurrent(RoutingContext current) {
                        return request.get().setCurrent(current);
                    }

                    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
                        return request.get().setCurrent(current, otherHttpContextObject);
                    }

                    public Object getOtherHttpContextObject() {
                        return request.get().getOtherHttpContextObject();
                    }

                    public void setOtherHttpContextObject(Object otherHttpContextObject) {
                        request.get().setOtherHttpContextObject(otherHttpContextObject);
                    }
                }, CurrentVertxRequest.class));
        // The factory calls postConstruct itself, because ContextualBean.create does nothing but
        // run the supplier.
        beans.add(new ContextualBean<>(Singleton.class, SmallRyeHealthReporter.class, () -> {
            SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
            reporter.postConstruct();
            return reporter;
        }, null, SmallRyeHealthReporter.class));
        // ConfigProvider.getConfig() returns the config registered for the calling thread's
        // context class loader, read when the singleton is first created.
        beans.add(new ContextualBean<>(Singleton.class, OpenApiDocumentService.class,
                () -> new OpenApiDocumentService(null, ConfigProvider.getConfig()), null, OpenApiDocumentService.class));
        // The creator's fields are filled by reflection, inner call first: identityProviders and
        // then augmentors each receive an unresolved Instance handle, and only then does ipm()
        // build the manager.
        beans.add(new ContextualBean<>(Singleton.class, IdentityProviderManager.class,
                () -> inject(inject(new IdentityProviderManagerCreator(), "identityProviders", select(IdentityProvider.class)),
                        "augmentors", select(SecurityIdentityAugmentor.class)).ipm(),
                null, IdentityProviderManager.class));
        // get resolves the IdentityProviderManager singleton right away, while the three select
        // handles stay unresolved until used. This matters because PathMatchingHttpSecurityPolicy
        // has no bean at all when no permissions are configured.
        beans.add(new ContextualBean<>(Singleton.class, HttpAuthenticator.class,
                () -> new HttpAuthenticator(get(IdentityProviderManager.class), select(PathMatchingHttpSecurityPolicy.class),
                        select(HttpAuthenticationMechanism.class), select(IdentityProvider.class)),
                null, HttpAuthenticator.class));
        beans.add(new ContextualBean<>(Singleton.class, HttpAuthorizer.class, () -> {
            try {
                // The constructor is matched by these exact four parameter types and opened with
                // setAccessible. If its signature changes, the lookup fails with
                // NoSuchMethodException, which is rethrown as IllegalStateException.
                Constructor<HttpAuthorizer> constructor = HttpAuthorizer.class.getDeclaredConstructor(HttpAuthenticator.class,
                        IdentityProviderManager.class, AuthorizationController.class, Instance.class);
                constructor.setAccessible(true);
                return constructor.newInstance(get(HttpAuthenticator.class), get(IdentityProviderManager.class),
                        get(AuthorizationController.class), select(HttpSecurityPolicy.class));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, null, HttpAuthorizer.class));
        beans.add(new ContextualBean<>(Singleton.class, AuthorizationController.class, AuthorizationController::new, null,
                AuthorizationController.class));
        // Reads the config root that Config.readConfig fills; before that call the field is null.
        // The HTTP security startup step applies the same emptiness test, so the policy bean and
        // the permission setup appear together.
        if (!Config.HttpBuildTimeConfig.auth.permissions.isEmpty()) {
            // The bean is registered under both its own class and HttpSecurityPolicy, so the
            // select(HttpSecurityPolicy.class) handle given to HttpAuthorizer also finds it.
            beans.add(new ContextualBean<>(Singleton.class, PathMatchingHttpSecurityPolicy.class,
                    PathMatchingHttpSecurityPolicy::new, null, PathMatchingHttpSecurityPolicy.class,
                    HttpSecurityPolicy.class));
        }
        // The bean exposes only CurrentIdentityAssociation and Object, so a lookup by
        // SecurityIdentityAssociation finds no bean. Each request gets its own association, whose
        // identityProviderManager field is set to the shared singleton.
        beans.add(new ContextualBean<CurrentIdentityAssociation>(RequestScoped.class, SecurityIdentityAssociation.class,
                () -> inject(new SecurityIdentityAssociation(), "identityProviderManager", get(IdentityProviderManager.class)),
                association -> new CurrentIdentityAssociation() {
                    public void setIdentity(SecurityIdentity identity) {
                        association.get().setIdentity(identity);
                    }

                    public void setIdentity(Uni<SecurityIdentity> identity) {
                        association.get().setIdentity(identity);
                    }

                    public SecurityIdentity getIdentity() {
                        return association.get().getIdentity();
                    }

                    public Uni<SecurityIdentity> getDeferredIdentity() {
                        return association.get().getDeferredIdentity();
                    }
                }, CurrentIdentityAssociation.class));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * Resolves exactly one bean of the type through the running container at call time. Inside
     * factories this means dependencies are looked up when a bean is created, not when the list is
     * built.
     */
    private static <T> T get(Class<T> type) {
        return Arc.container().instance(type).get();
    }

    /**
     * Returns a raw, unresolved Instance, so the consumer can later iterate over every matching
     * bean, or find none.
     */
    private static Instance select(Class<?> type) {
        return Arc.container().select(type);
    }

    // Sets a field that Quarkus injects.
    private static <T> T inject(T target, String name, Object value) {
        // Searches only fields declared on the target's own runtime class, not inherited ones. A
        // missing name or a refused access ends in IllegalStateException. Returning the target
        // lets calls nest, as in the IdentityProviderManager factory.
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adapts a scope, a factory and an optional proxy to ArC's bean contract. The identifier is
     * the bean class name, so two beans built on one bean class would share an identifier.
     */
    static class ContextualBean<T> implements InjectableBean<T> {
        private final Class<? extends Annotation> scope;
        private final Class<?> beanClass;
        private final Supplier<T> factory;
        /**
         * Null for singleton beans; for request scoped beans, the one object that get hands out in
         * place of the contextual instance.
         */
        private final T proxy;
        private final Set<Type> types;

        ContextualBean(Class<? extends Annotation> scope, Class<?> beanClass, Supplier<? extends T> factory,
                Function<Supplier<T>, T> proxyFactory, Class<?>... types) {
            this.scope = scope;
            this.beanClass = beanClass;
            // The cast only changes how the supplier is read, since every result it yields is some
            // subtype of T.
            this.factory = (Supplier<T>) factory;
            // The proxy factory receives this::contextualInstance rather than an instance, so the
            // proxy looks up the current instance on every call; the proxy itself is built once
            // per bean.
            this.proxy = proxyFactory == null ? null : proxyFactory.apply(this::contextualInstance);
            this.types = new HashSet<>(List.of(types));
            // Object is always added, and the HashSet drops duplicates; for example, types
            // {CurrentVertxRequest} become {CurrentVertxRequest, Object}.
            this.types.add(Object.class);
        }

        /**
         * Asks the context active for this bean's scope, passing a fresh creational context; that
         * context calls create, and so the factory, only when it holds no instance for this bean
         * yet.
         */
        private T contextualInstance() {
            return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
        }

        public String getIdentifier() {
            return beanClass.getName();
        }

        public Class<? extends Annotation> getScope() {
            return scope;
        }

        public Set<Type> getTypes() {
            return types;
        }

        public Class<?> getBeanClass() {
            return beanClass;
        }

        /**
         * Ignores the creational context, and each call builds a new object, so only the scope's
         * context keeps one instance per scope.
         */
        public T create(CreationalContext<T> creationalContext) {
            return factory.get();
        }

        /**
         * Request scoped beans return the proxy even when called outside a request, while
         * singletons go through their context on every call.
         */
        public T get(CreationalContext<T> creationalContext) {
            return proxy != null ? proxy : contextualInstance();
        }
    }
}

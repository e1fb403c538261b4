/*
 * Holds an application context and uses it for two separate jobs. buildComponents assembles a
 * TransportRuntimeComponent by wiring factories into providers. The executor, backend registry,
 * event store and final transport runtime are wrapped in DoubleCheck, so each is created once and
 * then reused. discoverRegistrars reads the meta-data of the MlKitComponentDiscoveryService entry
 * in the app's manifest and wraps each registrar class name found there in a RegistrarProvider.
 * context must be set first, and buildComponents throws IllegalStateException if it is not.
 */
package app.components;

import app.bridge.FlutterAdapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import components.RegistrarProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

import transport.BackendRegistryFactory;
import transport.CreationContextFactoryFactory;
import transport.DefaultSchedulerFactory;
import transport.EventStoreFactory;
import transport.ExecutorFactory;
import transport.SchedulerConfigFactory;
import transport.TransportFactory;
import transport.TransportRuntimeComponent;
import transport.UploaderFactory;
import transport.WorkInitializerFactory;

public final class ComponentRegistrarFinder {
    public Context context;

    /**
     * Returns a fresh component on every call, so providers memoized by DoubleCheck are shared
     * only within one returned component.
     */
    public TransportRuntimeComponent buildComponents() {
        Context appContext = this.context;

        if (appContext != null) {
            TransportRuntimeComponent component = new TransportRuntimeComponent();
            component.executor = DoubleCheck.provider(ExecutorFactory.INSTANCE);
            Factory contextInstance = InstanceFactory.create(appContext);
            // applicationContext is assigned before the providers below read it back, since
            // backendRegistry and eventStore are built from it.
            component.applicationContext = contextInstance;
            CreationContextFactoryFactory contextFactory = new CreationContextFactoryFactory(contextInstance, 0);
            component.backendRegistry = DoubleCheck.provider(new BackendRegistryFactory(contextInstance, contextFactory, 22));
            Factory storedContext = component.applicationContext;
            FlutterAdapter contextAdapter = new FlutterAdapter(storedContext, 1);
            // DoubleCheck memoizes the store, so it is created once no matter how many holders
            // below call get.
            Provider eventStoreProvider = DoubleCheck.provider(new EventStoreFactory(contextAdapter, 2));
            component.eventStore = eventStoreProvider;
            SchedulerConfigFactory configFactory = new SchedulerConfigFactory(20);
            Factory storeContext = component.applicationContext;
            // The work scheduler is not memoized; its factory pairs the context with the event
            // store and the scheduler config.
            TransportFactory workSchedulerFactory = new TransportFactory(storeContext, eventStoreProvider, configFactory, 19);
            Provider executorProvider = component.executor;
            Provider backendRegistryProvider = component.backendRegistry;
            // DefaultSchedulerFactory is filled field by field rather than through a constructor,
            // so all five fields are set before it is handed on.
            DefaultSchedulerFactory schedulerHolder = new DefaultSchedulerFactory();
            schedulerHolder.executor = executorProvider;
            schedulerHolder.backendRegistry = backendRegistryProvider;
            schedulerHolder.workScheduler = workSchedulerFactory;
            schedulerHolder.eventStore = eventStoreProvider;
            // The event store is also the synchronization guard, here and below, so every holder
            // shares the one eventStoreProvider.
            schedulerHolder.guard = eventStoreProvider;
            UploaderFactory uploaderHolder = new UploaderFactory(storeContext, backendRegistryProvider, eventStoreProvider, workSchedulerFactory, executorProvider, eventStoreProvider);
            WorkInitializerFactory initializerHolder = new WorkInitializerFactory(executorProvider, eventStoreProvider, workSchedulerFactory, eventStoreProvider);

            // Only the final runtime is memoized at this level; the scheduler, uploader and
            // initializer holders are plain factories it draws on.
            component.transportRuntime = DoubleCheck.provider(new TransportFactory(schedulerHolder, uploaderHolder, initializerHolder, 17));
            return component;
        }

        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    public ArrayList discoverRegistrars() {
        ArrayList registrars = new ArrayList();
        // bundle stays null on each failure path: no PackageManager, no service info, or the
        // service component not found.
        BaseBundle bundle = null;

        try {
            PackageManager packageManager = this.context.getPackageManager();

            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Without GET_META_DATA, metaData comes back empty.
                ServiceInfo info = packageManager.getServiceInfo(
                        new ComponentName(this.context, MlKitComponentDiscoveryService.class),
                        PackageManager.GET_META_DATA);

                if (info == null) {
                    Log.w("ComponentDiscovery", String.valueOf(MlKitComponentDiscoveryService.class) + " has no service info.");
                } else {
                    bundle = info.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        List names;
        // Without meta-data the method still returns a list, just an empty one, so callers never
        // get null.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            names = Collections.EMPTY_LIST;

        } else {
            ArrayList registrarNames = new ArrayList();

            // Registrar class names follow the "com.google.firebase.components:" key prefix.
            for (String key : bundle.keySet()) {
                // A key counts only if its value is exactly the ComponentRegistrar marker string
                // and it carries the prefix. The 31-character prefix is then cut off, so a key of
                // com.google.firebase.components:a.b.Reg yields a.b.Reg.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    registrarNames.add(key.substring(31));
                }
            }
            names = registrarNames;
        }

        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            // Each collected name is wrapped in its own RegistrarProvider, in the order the names
            // were gathered.
            registrars.add(new RegistrarProvider((String) iterator.next(), 4));
        }
        return registrars;
    }
}

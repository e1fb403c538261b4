package app.components;

import A1.h_2;
import app.bridge.FlutterAdapter;

import E.j_2;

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

import i1.i_2;
import i1.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

import transport.UploaderFactory;

import v1.f_2;

/**
 * Builds the component graph from the context and lists registrar class names declared in the
 * discovery service's manifest metadata.
 */
public final class ComponentRegistrarFinder {
    public Context context;

    /**
     * Each call builds a new graph. context must be set first, or this throws
     * IllegalStateException.
     */
    public v1.c_2 buildComponents() {
        Context appContext = this.context;

        if (appContext != null) {
            v1.c_2 component = new v1.c_2();
            component.R = DoubleCheck.provider(f_2.a);
            Factory contextInstance = InstanceFactory.create(appContext);
            // S is assigned before the providers below read it back, since T and U are built from
            // it.
            component.S = contextInstance;
            w1.f_2 contextFactory = new w1.f_2(contextInstance, 0);
            component.T = DoubleCheck.provider(new i1.c_2(contextInstance, contextFactory, 22));
            Factory storedContext = component.S;
            FlutterAdapter contextAdapter = new FlutterAdapter(storedContext, 1);
            Provider sharedProvider = DoubleCheck.provider(new h_2(contextAdapter, 2));
            component.U = sharedProvider;
            z2.b_2 configFactory = new z2.b_2(20);
            Factory storeContext = component.S;
            t_2 storeFactory = new t_2(storeContext, sharedProvider, configFactory, 19);
            Provider baseProvider = component.R;
            Provider contextProvider = component.T;
            j_2 schedulerHolder = new j_2();
            schedulerHolder.R = baseProvider;
            schedulerHolder.S = contextProvider;
            schedulerHolder.T = storeFactory;
            schedulerHolder.U = sharedProvider;
            // The same sharedProvider instance goes into every holder here and below, so they all
            // share one provider.
            schedulerHolder.V = sharedProvider;
            UploaderFactory uploaderHolder = new UploaderFactory(storeContext, contextProvider, sharedProvider, storeFactory, baseProvider, sharedProvider);
            i_2 initializerHolder = new i_2(baseProvider, sharedProvider, storeFactory, sharedProvider);

            component.V = DoubleCheck.provider(new t_2(schedulerHolder, uploaderHolder, initializerHolder, 17));
            return component;
        }

        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    /**
     * A missing PackageManager, service info or application info is only logged, and the result is
     * an empty list rather than an exception.
     */
    public ArrayList discoverRegistrars() {
        ArrayList registrars = new ArrayList();
        ComponentRegistrarFinder discovery = ComponentRegistrarFinder.this;
        BaseBundle bundle = null;

        try {
            PackageManager pmData = discovery.context.getPackageManager();

            if (pmData == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // 128 is PackageManager.GET_META_DATA. Without it, metaData comes back empty.
                ServiceInfo info = pmData.getServiceInfo(
                        new ComponentName(discovery.context, MlKitComponentDiscoveryService.class),
                        128);

                if (info == null) {
                    Log.w("ComponentDiscovery", String.valueOf(MlKitComponentDiscoveryService.class) + " has no service info.");
                } else {
                    bundle = info.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        List emptyList;
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            emptyList = Collections.EMPTY_LIST;

        } else {
            ArrayList registrarNames = new ArrayList();

            // Registrar class names follow the "com.google.firebase.components:" key prefix.
            for (String key : bundle.keySet()) {
                // Both the value and the key prefix must match. The prefix is 31 characters, so
                // key "com.google.firebase.components:a.b.Reg" yields "a.b.Reg". Order follows the
                // bundle's key iteration.
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    registrarNames.add(key.substring(31));
                }
            }
            emptyList = registrarNames;
        }

        Iterator iterator = ((List) emptyList).iterator();
        while (iterator.hasNext()) {
            registrars.add(new RegistrarProvider((String) iterator.next(), 4));
        }
        return registrars;
    }
}

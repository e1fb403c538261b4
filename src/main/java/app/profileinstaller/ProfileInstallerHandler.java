/*
 * Bundles a number of small callback and factory interfaces into one class. Only `create` and
 * `construct` branch on `type`; every other method behaves the same for all instances. Profile,
 * module-version and install-result calls are passed straight to platform or `ModuleVersions`
 * statics, or written to the log. Reply, filter and transform calls return fixed results.
 */
package app.profileinstaller;

import config.ConfigFilter;

import camera.task.ResultCallback;

import cameracore.ConfigEntry;
import cameracore.QuirkSet;

import reply.ReplyHandler;

import modules.ModuleVersions;
import modules.VersionLookup;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import components.DependencyContainer;
import components.InstanceFactory;

import channel.MethodCall;
import channel.MethodCallHandler;
import channel.Result;

import containers.CollectionFactory;

import diagnostics.DiagnosticListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import cameraimpl.CamcorderProfileSource;

import services.RequiredService;
import services.ServiceDependency;
import services.ServiceInstance;

import task.FailureListener;

import transform.Transform;

public final class ProfileInstallerHandler
        implements ConfigFilter, ResultCallback, DiagnosticListener, Transform, VersionLookup, MethodCallHandler, FailureListener, CamcorderProfileSource, InstanceFactory, CollectionFactory {

    /**
     * Every call is answered with null, whatever it asks for. The `result` must actually be a
     * `ReplyHandler`, or the cast throws `ClassCastException`.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        ((ReplyHandler) result).complete(null);
    }

    @Override
    public boolean hasProfile(int cameraId, int quality) {
        // Goes straight to the platform each time, with nothing cached; callers can check this
        // before `getProfile` with the same arguments.
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    // Selects which of the shared behaviours this instance provides
    public final int type;

    public ProfileInstallerHandler(int type) {
        this.type = type;
    }

    @Override
    public Object create(DependencyContainer dependencies) {
        // Only type 19 takes the first branch. For example, `new
        // ProfileInstallerHandler(19).create(c)` returns a handler of type 0, whose own `create`
        // would then return a `ServiceInstance`.
        switch (type) {
            case 19: {
                // The looked-up dependency is not used; only the lookup call is made.
                dependencies.get(RequiredService.class);
                return new ProfileInstallerHandler(0);
            }
            default: {
                // Every type other than 19 comes here, including 0, 5 and 18; this dependency
                // lookup is also discarded.
                dependencies.get(ServiceDependency.class);
                return new ServiceInstance(0);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is only logged and not rethrown, so the caller's flow goes on.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return ModuleVersions.getLocalVersion(context, str);
    }

    @Override
    public Object apply(Object obj) {
        // Identity transform: the same object comes back unchanged.
        return obj;
    }

    @Override
    public boolean accepts(ConfigEntry entry) {
        // Rejects every entry, whatever it holds.
        return false;
    }

    @Override
    public int getRemoteVersion(Context context, String str, boolean flag) {
        return ModuleVersions.getRemoteVersion(context, str, flag);
    }

    /**
     * The layout manager is ignored; only the type is fixed at 5.
     */
    public ProfileInstallerHandler(StaggeredGridLayoutManager gridLayoutManagerInstance) {
        this.type = 5;
    }

    public ProfileInstallerHandler(QuirkSet quirks) {
        this.type = 18;
        // The quirk lookup result is not kept; only the call is made.
        quirks.get(UseTorchAsFlashQuirk.class);
    }

    @Override
    public Object construct() {
        // Type 13 yields an insertion-ordered map. All other types, such as 5, 18 or 19, yield an
        // `ArrayList`.
        switch (type) {
            case 13:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }

    @Override
    public void onResult(int resultCode, Object throwable) {
        // Codes with no case below, such as 0 or 9, keep this initial message and take the debug
        // branch.
        String message = "";

        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors together with `throwable`, which must then be a
        // `Throwable` or the cast fails. For example, code 7 logs `RESULT_IO_EXCEPTION` at error
        // level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    @Override
    public void onProfileCompressed() {
        // Only logs at debug level; no state changes.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

}

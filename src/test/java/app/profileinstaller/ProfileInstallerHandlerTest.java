/*
 * Checks ProfileInstallerHandler in the roles its constructor argument selects: result and failure
 * logging, module version lookups, a method channel handler, camcorder profile lookups, a
 * component factory and collection builders. Robolectric's ShadowLog captures log output, and
 * ShadowCamcorderProfile supplies the profiles.
 */
package app.profileinstaller;

import static org.junit.Assert.*;

import R.DeadKeyState;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.bridge.FlutterAdapter;
import camera.task.*;
import cameracore.*;
import channel.*;
import components.DependencyContainer;
import engine.MessageDispatcher;
import java.util.*;
import modules.ModuleVersions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import services.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileInstallerHandlerTest {
    private final ProfileInstallerHandler h = new ProfileInstallerHandler(0);

    /**
     * Joins each entry for the tag as priority, message and throwable; priorities are
     * android.util.Log levels, so 3 is DEBUG and 6 is ERROR.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.type + " " + l.msg + " " + l.throwable)
                .toList().toString();
    }

    @Test
    public void resultsAreLogged() {
        CallbackHolder c = new CallbackHolder(h);
        new DispatchTask(c, 1, null, 0).run();
        // Code 1 logs success at debug, code 7 logs the IO exception at error with its throwable,
        // and code 9 logs an empty debug message.
        new DispatchTask(c, 7, new java.io.IOException("disk"), 0).run();
        new DispatchTask(c, 9, null, 0).run();
        h.onProfileCompressed();
        assertEquals("[3 RESULT_INSTALL_SUCCESS null, 6 RESULT_IO_EXCEPTION java.io.IOException: disk, 3  null, "
                + "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED null]", log("ProfileInstaller"));
    }

    @Test
    public void lookupsAndReplies() {
        ModuleVersions.REMOTE.put("m", 7);
        // Local versions read 0, and remote versions come from ModuleVersions.REMOTE.
        assertEquals(0, h.getLocalVersion(null, "m"));
        assertEquals(7, h.getRemoteVersion(null, "m", false));
        DeadKeyState d = new DeadKeyState(5);
        assertTrue(d.getLocalVersion(null, "m") == 5 && d.getRemoteVersion(null, "m", true) == 0);
        h.onFailure(new RuntimeException("x"));
        assertEquals("[6 Failed to request modules install request java.lang.RuntimeException: x]",
                log("OptionalModuleUtils"));
        var dispatcher = new MessageDispatcher();
        var codec = StandardMethodCodec.INSTANCE;
        new MethodChannel(new FlutterAdapter(dispatcher, 0), "profileinstaller", codec).setMethodCallHandler(h);
        List<Object> replies = new ArrayList<>();
        // The call travels through the dispatcher to the handler, and the decoded reply is a
        // single null element.
        dispatcher.send("profileinstaller", codec.encode(new Object[] {"call", null}), r -> replies.add(codec.decode(r)));
        assertArrayEquals(new Object[] {null}, (Object[]) replies.get(0));
        var p = ShadowCamcorderProfile.createProfile(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        ShadowCamcorderProfile.addProfile(0, 1, p);
        assertTrue(h.hasProfile(0, 1));
        assertSame(p, h.getProfile(0, 1));
    }

    @Test
    public void componentsAndCollections() {
        List<Object> asked = new ArrayList<>();
        // The container records each requested type and returns null.
        DependencyContainer c = type -> asked.add(type) ? null : null;
        assertEquals(0, ((ProfileInstallerHandler) new ProfileInstallerHandler(19).create(c)).type);
        assertEquals(0, ((ServiceInstance) h.create(c)).kind);
        // Creating asks the container for RequiredService first and ServiceDependency second.
        assertEquals(Arrays.asList(RequiredService.class, ServiceDependency.class), asked);
        assertSame(h, h.apply(h));
        assertFalse(h.accepts(null));
        // Kind 13 builds a LinkedHashMap, while the other two constructors build lists equal to an
        // empty one.
        assertTrue(new ProfileInstallerHandler(13).construct() instanceof LinkedHashMap);
        asked.clear();
        assertEquals(asked, new ProfileInstallerHandler((StaggeredGridLayoutManager) null).construct());
        assertEquals(asked, new ProfileInstallerHandler(new QuirkSet(asked)).construct());
    }
}

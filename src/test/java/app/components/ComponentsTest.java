package app.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.EventDatabase;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void graphSchedulesEachContextWithPendingEvents() throws Exception {
        ComponentRegistrarFinder finder = new ComponentRegistrarFinder();
        assertThrows(IllegalStateException.class, finder::buildComponents);
        finder.context = context;
        v1.c_2 graph = finder.buildComponents();
        assertSame(context, graph.S.get());
        assertSame(graph.U.get(), graph.U.get());
        SQLiteDatabase db = ((EventDatabase) graph.U.get()).getDb();
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?), (?, ?, ?)",
                new Object[] {1, "cct", 0, 2, "cct", 1});
        db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[] {1});
        assertSame(graph.V.get(), graph.V.get());
        ((ExecutorService) graph.R.get()).submit(() -> { }).get();
        List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals("cct", jobs.get(0).getExtras().getString("backendName"));
        assertEquals(0, jobs.get(0).getExtras().getInt("priority", -1));
        db.close();
    }

    @Test
    public void holderKeepsOneFinderOverTheApplicationContext() {
        ComponentRegistrarFinder finder = ComponentRegistrarHolder.getInstance(new ContextWrapper(context));
        assertSame(context, finder.context);
        assertSame(finder, ComponentRegistrarHolder.getInstance(new ContextWrapper(null)));
    }

    @Test
    public void registrarsComeFromTheManifestMetaData() {
        ComponentRegistrarFinder finder = new ComponentRegistrarFinder();
        finder.context = context;
        List<?> registrars = finder.discoverRegistrars();
        assertEquals(1, registrars.size());
        assertEquals("com.google.mlkit.vision.barcode.internal.BarcodeRegistrar", ((X1.b8) registrars.get(0)).className);
        finder.context = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        assertEquals(List.of(), finder.discoverRegistrars());
    }

    @Test
    public void combineGivesNoOpTheOneOrAllInOrder() {
        E.o first = new E.q_2();
        E.o second = new E.q_2();
        assertTrue(ComponentUtils.combine() instanceof E.q_2);
        assertSame(first, ComponentUtils.combine(first));
        assertEquals(List.of(first, second), ((E.p_2) ComponentUtils.combine(first, second)).callbacks);
    }
}

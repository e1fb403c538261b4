package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import adapter.AccessibilityChannel;
import adapter.Carrier;
import adapter.ChannelLink;

import android.os.Looper;
import android.view.View;

import channel.BinaryReply;
import channel.MethodCall;
import channel.MethodChannel;
import channel.StandardMethodCodec;

import cursor.CursorChannel;

import engine.MessageDispatcher;

import io.flutter.view.a_2;
import io.flutter.view.l_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugins.PluginHandler;

import printing.PrintJob;
import printing.PrintTask;

import reply.ResultReply;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    private final List<Object> out = new ArrayList<>();
    private final BinaryReply decoded = b -> out.add(CODEC.decode(b));
    private final MessageDispatcher dispatcher = new MessageDispatcher();

    @Test
    public void accessibilityMessagesReachTheBridgeAndAreAllAnswered() {
        List<CharSequence> said = new ArrayList<>();
        l_2 bridge = new l_2();
        bridge.a = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void announceForAccessibility(CharSequence text) {
                said.add(text);
            }
        };
        a_2 handler = new a_2();
        handler.a = bridge;
        AccessibilityChannel channel = new AccessibilityChannel();
        channel.handler = handler;
        Carrier reply = new Carrier(decoded);
        FlutterAdapter adapter = new FlutterAdapter(channel, 0);
        for (String type : new String[] {"tooltip", "announce", "tap", "longPress", "focus", "other"}) {
            adapter.onMessage(new HashMap<>(Map.of("type", type, "nodeId", 7,
                    "data", new HashMap<>(Map.of("message", "Saved")))), reply);
        }
        channel.handler = null;
        adapter.onMessage(new HashMap<>(), reply);

        assertEquals(List.of("Saved"), said);
        assertEquals(3, bridge.sent.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(new int[] {1, 2, 8}[i], bridge.sent.get(i).getEventType());
            assertEquals(7, bridge.sent.get(i).getSourceNodeId() >> 32);
        }
        assertEquals(Collections.nCopies(7, null), out);
    }

    @Test
    public void cursorRequestsAreAnsweredOnlyWithAHandler() {
        CursorChannel channel = new CursorChannel();
        FlutterAdapter adapter = new FlutterAdapter(channel, 0);
        ResultReply result = new ResultReply(decoded, CODEC);
        MethodCall click = new MethodCall("activateSystemCursor", new HashMap<>(Map.of("kind", "click")));
        adapter.onMethodCall(click, result);
        channel.handler = channel;
        adapter.onMethodCall(click, result);
        adapter.onMethodCall(new MethodCall("activateSystemCursor", "x"), result);
        channel.handler = new CursorChannel() {
            @Override
            public void activateSystemCursor(String kind) {
                throw new IllegalStateException("boom");
            }
        };
        adapter.onMethodCall(click, result);
        new FlutterAdapter(new PluginHandler(), 27).onMethodCall(click, result);

        assertEquals("click", channel.kind);
        assertEquals(3, out.size());
        assertArrayEquals(new Object[] {true}, (Object[]) out.get(0));
        assertEquals("Unhandled error: ", ((String) ((Object[]) out.get(1))[1]).substring(0, 17));
        assertArrayEquals(new Object[] {"error", "Error when setting cursors: boom", null}, (Object[]) out.get(2));
        assertThrows(NullPointerException.class, () -> new FlutterAdapter(null, 27).onMethodCall(click, result));
    }

    @Test
    public void keyboardChannelIsAnsweredThroughTheMessenger() {
        new FlutterAdapter(new FlutterAdapter(dispatcher, 0));
        dispatcher.send("flutter/keyboard", CODEC.encode(new Object[] {"getKeyboardState", null}), decoded);
        assertArrayEquals(new Object[] {new HashMap<>()}, (Object[]) out.get(0));
    }

    @Test
    public void messengerCallsReachTheDispatcher() {
        FlutterAdapter messenger = new FlutterAdapter(dispatcher, 0);
        ByteBuffer message = ByteBuffer.allocate(1);
        BinaryReply reply = out::add;
        messenger.setMessageHandler("a", (m, r) -> r.reply(m));
        messenger.setMessageHandler("b", (m, r) -> out.add(m), messenger.makeBackgroundTaskQueue(null));
        messenger.send("a", message, reply);
        messenger.send("b", message);
        messenger.setMessageHandler("a", null);
        messenger.send("a", message, reply);
        assertEquals(Arrays.asList(message, message, null), out);
    }

    @Test
    public void eventSinkGetsPostedEventsUntilCancelled() {
        FlutterAdapter stream = new FlutterAdapter(null, 0);
        Map<String, Object> event = Map.of("name", "barcode");
        stream.onListen(out::add);
        stream.postOnMainThread(event);
        shadowOf(Looper.getMainLooper()).idle();
        stream.onCancel();
        stream.postOnMainThread(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(event), out);
    }

    @Test
    public void printingErrorGoesToTheJobsChannel() {
        dispatcher.setMessageHandler("printing", (m, r) -> out.add(CODEC.decode(m)), null);
        PrintTask task = new PrintTask();
        task.job = new PrintJob();
        task.job.id = 3;
        task.job.channel = new ChannelLink();
        task.job.channel.target = new MethodChannel(new FlutterAdapter(dispatcher, 0), "printing", CODEC);
        new FlutterAdapter(task, 0).reportHtmlError("Failed to load");
        assertArrayEquals(new Object[] {"onHtmlError", Map.of("error", "Failed to load", "job", 3)}, (Object[]) out.get(0));
    }
}

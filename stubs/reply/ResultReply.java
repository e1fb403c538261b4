// Stand-in for Flutter's reply to an incoming call, {result} or {code, message, details}; also a listen call's event sink.
package reply;

import channel.BinaryReply;
import channel.EventSink;
import channel.Result;
import channel.StandardMethodCodec;

public final class ResultReply implements Result, ReplyHandler, EventSink {
    private final BinaryReply reply;
    private final StandardMethodCodec codec;

    public ResultReply(BinaryReply reply, StandardMethodCodec codec) {
        this.reply = reply;
        this.codec = codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encode(new Object[] {result}));
    }

    @Override
    public void onKeyEventHandled(Object reply) {
        success(reply);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.reply(codec.encode(new Object[] {errorCode, errorMessage, errorDetails}));
    }
}

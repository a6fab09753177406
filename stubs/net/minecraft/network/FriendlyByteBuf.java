// Minecraft stand-in.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public String m_130277_() {
        return source.readCharSequence(source.readInt(), UTF_8).toString();
    }

    /**
     * Four-byte length prefix with no cap, unlike Minecraft's capped VarInt prefix.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }
}

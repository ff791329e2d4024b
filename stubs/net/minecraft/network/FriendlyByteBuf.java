// Stand-in for Minecraft's FriendlyByteBuf: a Netty buffer that also carries strings.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public long readLong() { return source.readLong(); }

    public ByteBuf writeLong(long value) { return source.writeLong(value); }

    /**
     * A four-byte length prefixes strings here; Minecraft's FriendlyByteBuf uses a VarInt length.
     */
    public String m_130277_() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }
}

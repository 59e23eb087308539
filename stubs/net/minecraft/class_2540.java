// Stand-in for Minecraft's PacketByteBuf (class_2540): bytes written and read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int read;

    public void writeBoolean(boolean value) {
        out.write(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public int method_10816() {
        int value = 0;
        // No five-byte cap, unlike the real reader, which throws on a longer VarInt.
        for (int shift = 0; ; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    private int readByte() {
        // Snapshots once, so later writes stay unread, unlike the real buffer.
        if (in == null) {
            in = out.toByteArray();
        }
        if (read >= in.length) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return in[read++] & 0xFF;
    }
}

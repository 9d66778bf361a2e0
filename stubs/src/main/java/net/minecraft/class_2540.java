// Stand-in for Minecraft's PacketByteBuf (class_2540): a netty buffer with var-ints and item stacks.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() {
        super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
    }

    /** A copy of what is left to read in the source. */
    public class_2540(ByteBuf source) {
        this();
        writeBytes(source, source.readerIndex(), source.readableBytes());
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            // No five-byte limit here, where Minecraft's readVarInt throws on a longer var-int.
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** Written as: present, then the item id, the count and the nbt text or an empty string. */
    public class_2540 method_10793(class_1799 stack) {
        writeBoolean(!stack.method_7960());
        if (!stack.method_7960()) {
            // Item id as a string, count as a var-int and nbt as text, where Minecraft writes a
            // raw-id var-int, a count byte and binary nbt.
            writeString(class_7923.field_41178.method_10221(stack.method_7909()).toString());
            method_10804(stack.method_7947());
            writeString(stack.method_7969() == null ? "" : stack.method_7969().toString());
        }
        return this;
    }

    public class_1799 method_10819() {
        if (!readBoolean()) {
            return class_1799.field_8037;
        }
        class_1799 stack = new class_1799(class_7923.item(readString()), method_10816());
        String nbt = readString();
        if (!nbt.isEmpty()) {
            stack.method_7980(new class_2487(nbt));
        }
        return stack;
    }

    private void writeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
    }

    private String readString() {
        byte[] bytes = new byte[method_10816()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

// Stand-in for Fabric API's ClientPlayNetworking: one receiver per channel on the client.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Hands a copy of the buffer to the integrated server, as the local connection would. */
    public static void send(class_2960 channel, class_2540 buf) {
        // Unlike Fabric API, which throws when not in a game, this calls the server's receiver at
        // once, on this thread.
        ServerPlayNetworking.receive(channel, new class_2540(buf));
    }

    public static void receive(class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        class_310 client = class_310.method_1551();
        if (handler != null && client.field_1724 != null) {
            handler.receive(client, client.field_1724.field_3944, buf, ServerPlayNetworking::receive);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}

/*
 * Client setup. It first restores the saved recipe pin, then registers the HUD panel and the JEI
 * key hook that read that pin. It also installs a receiver that copies the trash state sent by the
 * server into TrashClientState on the client thread.
 */
package jp.evvotra.betterinventory.client;

import jp.evvotra.betterinventory.BetterInventoryMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public final class BetterInventoryClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        RecipePinManager.getInstance().load();
        PinnedRecipeHudRenderer.register();
        JeiPinIntegration.register();
        ClientPlayNetworking.registerGlobalReceiver(BetterInventoryMod.TRASH_STATE_PACKET, (client, handler, buf, responseSender) -> {
            // Both values are read before client.execute, so the lambda holds the stack and tick
            // count rather than the buffer.
            class_1799 recoverableStack = buf.method_10819();
            int remainingTicks = buf.method_10816();
            client.execute(() -> TrashClientState.update(recoverableStack, remainingTicks));
        });
    }
}

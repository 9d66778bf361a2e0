/*
 * Client-side record of the stack that can be recovered from the trash and when that chance ends.
 * update turns the server's remaining ticks into a millisecond deadline measured against
 * class_156.method_658(). Reads past the deadline report zero seconds, and getRecoverableStack
 * then replaces the stack with field_8037.
 */
package jp.evvotra.betterinventory.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public final class TrashClientState {
    private static class_1799 recoverableStack = class_1799.field_8037;
    private static long expiresAtMillis;

    private TrashClientState() {
    }

    public static void update(class_1799 stack, int remainingTicks) {
        recoverableStack = stack.method_7972();
        // One tick is 50 ms
        expiresAtMillis = class_156.method_658() + Math.max(0, remainingTicks) * 50L;
    }

    public static class_1799 getRecoverableStack() {
        if (getRemainingSeconds() <= 0) {
            recoverableStack = class_1799.field_8037;
        }
        return recoverableStack;
    }

    public static int getRemainingSeconds() {
        if (recoverableStack.method_7960()) {
            return 0;
        }
        long remainingMillis = expiresAtMillis - class_156.method_658();
        // Rounds up to whole seconds: 1500 ms remaining gives 2, 1 ms gives 1, and zero or a
        // passed deadline gives 0.
        return Math.max(0, (int)((remainingMillis + 999L) / 1000L));
    }
}

// Stand-in for Minecraft's MinecraftClient (class_310): one window, one player, the open screen and the integrated server, on one thread.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312();
    private final class_1041 window = new class_1041();
    private MinecraftServer server;
    private class_2561 actionBar;
    private long actionBarUntil;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public class_1041 method_22683() {
        return window;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    /** The start: the mods' entrypoints run once, then the player joins a new single-player world. */
    public void start() {
        FabricLoaderImpl.INSTANCE.startClient();
        method_1507(null);
        class_1661 inventory = new class_1661();
        class_1723 playerScreenHandler = new class_1723(inventory);
        server = new MinecraftServer(inventory, playerScreenHandler);
        field_1724 = new class_746(inventory, playerScreenHandler);
        field_1687 = new class_638(server.recipeManager);
        actionBar = null;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 instanceof class_465<?> && field_1724 != null) {
            field_1724.field_7512 = field_1724.field_7498;
            server.openHandler(server.player.field_7498);
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
            ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.method_4486(), window.method_4502());
        }
    }

    /** One frame: the HUD, the action bar, then the open screen. */
    public class_332 render() {
        class_332 context = new class_332();
        int mouseX = (int) (field_1729.method_1603() / class_1041.SCALE);
        int mouseY = (int) (field_1729.method_1604() / class_1041.SCALE);
        if (field_1687 != null) {
            HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0F);
        }
        if (actionBar != null && class_156.method_658() < actionBarUntil) {
            String text = actionBar.getString();
            context.method_51433(field_1772, text, (window.method_4486() - field_1772.method_1727(text)) / 2, window.method_4502() - 68, 0xFFFFFFFF, true);
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context;
    }

    /** The action bar shows a message for three seconds, as in the game. */
    void showActionBar(class_2561 message) {
        actionBar = message;
        actionBarUntil = class_156.method_658() + 3000L;
    }

    /** Moves the cursor to scaled GUI coordinates. */
    public void move(double x, double y) {
        field_1729.moveTo(x * class_1041.SCALE, y * class_1041.SCALE);
    }

    /** The game draws frames all the time: a frame before each input lays the screen out as the player sees it. */
    public void click(double x, double y, int button, boolean control, boolean shift) {
        move(x, y);
        render();
        class_437.controlDown = control;
        class_437.shiftDown = shift;
        try {
            if (field_1755 != null) {
                field_1755.method_25402(x, y, button);
            }
        } finally {
            class_437.controlDown = false;
            class_437.shiftDown = false;
        }
    }

    public void type(char character) {
        render();
        if (field_1755 != null) {
            field_1755.method_25400(character, 0);
        }
    }

    public void key(int keyCode) {
        render();
        class_437 screen = field_1755;
        if (screen != null) {
            screen.method_25404(keyCode, 0, 0);
            ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, keyCode, 0, 0);
        }
    }
}

// Stand-in for Minecraft's TexturedButtonWidget (class_344): a button drawn as its texture.
package net.minecraft;

public class class_344 extends class_4185 {
    private final class_2960 texture;

    public class_344(int x, int y, int width, int height, class_2960 texture, class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43470(""), onPress, field_40754);
        this.texture = texture;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Hover, focus and inactive states draw the same texture here, unlike Minecraft.
        context.method_25302(texture, method_46426(), method_46427(), 0, 0, method_25368(), method_25364());
    }
}

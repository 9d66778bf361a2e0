// Stand-in for Minecraft's Window (class_1041): 854x480 pixels at GUI scale 2.
package net.minecraft;

public class class_1041 {
    public static final int SCALE = 2;

    public int method_4480() {
        return 854;
    }

    public int method_4507() {
        return 480;
    }

    public int method_4486() {
        return method_4480() / SCALE;
    }

    public int method_4502() {
        return method_4507() / SCALE;
    }
}

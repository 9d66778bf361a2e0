// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): only passed along.
package net.minecraft;

public class class_3244 {
}

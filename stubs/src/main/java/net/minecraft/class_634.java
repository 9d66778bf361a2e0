// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): only passed along.
package net.minecraft;

public class class_634 {
}

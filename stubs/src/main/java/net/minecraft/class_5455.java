// Stand-in for Minecraft's DynamicRegistryManager (class_5455): only passed along.
package net.minecraft;

public interface class_5455 {
}

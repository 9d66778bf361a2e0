// Stand-in for Minecraft's NbtCompound (class_2487): kept as its text form.
package net.minecraft;

public class class_2487 {
    private final String text;

    public class_2487(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 nbt && nbt.text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}

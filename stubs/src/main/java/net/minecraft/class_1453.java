// Stand-in for Minecraft's parrot.
package net.minecraft;

public class class_1453 extends class_1321 {
    public class_1453() {
        super("Parrot");
    }
}

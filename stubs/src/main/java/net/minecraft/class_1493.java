// Stand-in for Minecraft's wolf.
package net.minecraft;

public class class_1493 extends class_1321 {
    public class_1493() {
        super("Wolf");
    }
}

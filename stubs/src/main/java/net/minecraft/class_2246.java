// Stand-in for Minecraft's block list.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10445 = new class_2248();
    public static final class_10318 field_28681 = new class_10318();
}

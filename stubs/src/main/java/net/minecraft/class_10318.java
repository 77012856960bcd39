// Stand-in for Minecraft's moss block kind; the game's own growth under bone meal is not rebuilt.
package net.minecraft;

public class class_10318 extends class_2248 {
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
    }
}

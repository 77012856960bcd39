// Stand-in for Minecraft's permission; class_12089 asks for at least a level.
package net.minecraft;

public interface class_12087 {
    record class_12089(class_12094 level) implements class_12087 {
    }
}

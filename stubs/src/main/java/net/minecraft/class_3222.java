// Stand-in for Minecraft's server player; a message to it prints on the host's console.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import standin.Console;

public class class_3222 extends class_1309 {
    public static final Map<String, class_3222> online = new HashMap<>();
    public int level;

    public class_3222(String name) {
        super(name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Console.show(method_5477().getString(), message);
    }
}

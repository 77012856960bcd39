// Stand-in for Minecraft's server world: its blocks.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 {
    public static final class_2248 AIR = new class_2248();
    public final Map<List<Integer>, class_2680> blocks = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(List.of(pos.x, pos.y, pos.z), AIR.method_9564());
    }

    /**
     * Returns nothing here; Minecraft's reports whether the state changed.
     */
    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(List.of(pos.x, pos.y, pos.z), state);
    }
}

// Stand-in for Minecraft's living entity.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
    private final String kind;
    private final UUID uuid = UUID.randomUUID();
    private class_2561 customName;
    /**
     * A plain field here, not Minecraft's tracked entity flag.
     */
    public boolean sneaking;

    public class_1309(String kind) {
        this.kind = kind;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(kind);
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }
}

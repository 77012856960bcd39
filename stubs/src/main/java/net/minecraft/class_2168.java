// Stand-in for Minecraft's command source: a player, or the console at the highest level.
package net.minecraft;

import java.util.function.Supplier;

import standin.Console;

public class class_2168 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public class_3222 method_44023() {
        return player;
    }

    /**
     * broadcastToOps is ignored here; Minecraft also relays the message to online operators.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        method_45068(message.get());
    }

    public void method_45068(class_2561 message) {
        if (player != null) {
            player.method_7353(message, false);
        } else {
            Console.show("Server", message);
        }
    }

    public class_2168 method_75037() {
        return this;
    }

    public boolean hasPermission(class_12087 permission) {
        return level >= ((class_12087.class_12089) permission).level().level();
    }
}

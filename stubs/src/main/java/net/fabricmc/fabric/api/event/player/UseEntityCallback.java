// Stand-in for Fabric API's entity use event.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>();

    /**
     * These types are narrower than Fabric's, which passes any player, world and entity.
     */
    class_1269 interact(class_3222 player, class_3218 world, class_1268 hand, class_1309 entity, Object hitResult);
}

/*
 * Client entry point, restricted to the client environment, whose initializer performs no setup at
 * all.
 */
package com.evvario;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PetSystemClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}

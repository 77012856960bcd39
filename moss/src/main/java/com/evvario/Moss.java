/*
 * Mod entry point whose initializer logs one startup line through the shared "moss" logger when
 * the mod loads.
 */
package com.evvario;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Moss implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("moss");

    @Override
    public void onInitialize() {
        LOGGER.info("Moss by exampleauthor (https://author.example)");
    }
}

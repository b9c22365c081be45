/*
 * Mod entry point: on initialization it logs a greeting and loads the config that the item-bar and
 * eating hooks later read through LeftoversConfig.get().
 */
package jota.leftovers;

import jota.leftovers.config.LeftoversConfig;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Leftovers implements ModInitializer {

    public static final String MOD_ID = "leftovers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier under the MOD_ID namespace, so callers pass only the path part.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
        LeftoversConfig.load();
    }

}

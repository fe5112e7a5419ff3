package com.talvalia.veinless;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

/**
 * Dedicated-server proxy: the key bindings, the renderer and the break handler are client-side,
 * ClientProxy's, so each lifecycle step registers nothing here.
 */
public class CommonProxy {

    /**
     * Each body stays empty, so a dedicated server registers no key bindings; the load test checks
     * their count stays unchanged.
     */
    public void preInit(FMLPreInitializationEvent event) { }

    public void init(FMLInitializationEvent event) { }

    public void postInit(FMLPostInitializationEvent event) { }

    public void serverStarting(FMLServerStartingEvent event) { }
}

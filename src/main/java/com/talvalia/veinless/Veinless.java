/*
 * Mod entry point that hands each lifecycle stage to the proxy FML injects for the running side.
 * The client gets ClientProxy and a dedicated server gets CommonProxy, so client-only setup like
 * key bindings stays in the proxy. The first three stages are logged before being forwarded.
 */
package com.talvalia.veinless;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Only 1.7.10 is accepted.
 */
@Mod(modid = Veinless.MODID, version = Tags.VERSION, name = "Veinless", acceptedMinecraftVersions = "[1.7.10]")
public class Veinless {
    public static final String MODID = "veinless";
    /**
     * One logger named after the mod id, also used by the key handler.
     */
    public static final Logger LOG = LogManager.getLogger(MODID);

    /**
     * These are class-name strings, so renaming or moving either proxy class without updating them
     * breaks loading.
     */
    @SidedProxy(clientSide = "com.talvalia.veinless.ClientProxy", serverSide = "com.talvalia.veinless.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOG.info("Veinless preInit");
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        LOG.info("Veinless init");
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        LOG.info("Veinless postInit");
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Forwarded without a log line, unlike the other stages.
        proxy.serverStarting(event);
    }
}

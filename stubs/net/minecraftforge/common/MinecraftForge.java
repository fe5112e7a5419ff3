// Stand-in for Forge's MinecraftForge, holding the bus that mouse, render and block events go on.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}

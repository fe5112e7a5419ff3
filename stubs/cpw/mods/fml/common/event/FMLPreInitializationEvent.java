// Stand-in for the FML lifecycle event of that name.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent { }

// Stand-in for the game host: the first lifecycle step of a mod.
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import standin.ModLoader;

public class FMLPreInitializationEvent extends FMLEvent {
    /** The logger of the mod whose handler runs. */
    public Logger getModLog() { return LogManager.getLogger(ModLoader.activeModId()); }
}

/*
 * Sends the server's flashlight settings to one player over a Forge simple channel. initialize
 * must run before send, because send uses the static channel that initialize creates and fills
 * with the message type.
 */
package com.galmerix.dg.network;

import com.galmerix.dg.config.FlashConfig;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Owns the single channel used for flashlight configuration sync.
 */
public final class ConfigNetwork {

    private static SimpleNetworkWrapper channel;

    public static void initialize()
    {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("dg_flash_config");
        // Discriminator 0 with Side.CLIENT means only a receiving client runs the handler for this
        // message.
        channel.registerMessage(ConfigSyncMessage.Handler.class,
                                ConfigSyncMessage.class, 0, Side.CLIENT);
    }

    public static void send(EntityPlayerMP player)
    {
        channel.sendTo(new ConfigSyncMessage(FlashConfig.serverSettings()), player);
    }
}

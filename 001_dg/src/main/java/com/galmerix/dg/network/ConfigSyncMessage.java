/*
 * Carries the eight flashlight settings from server to client as a fixed-size packet. toBytes
 * writes a protocol number and then the fields in a set order, and fromBytes checks the length and
 * protocol before reading the fields back in that same order. On the client, the nested handler
 * passes the decoded settings to the proxy.
 */
package com.galmerix.dg.network;

import com.galmerix.dg.FlashLight;
import com.galmerix.dg.config.FlashSettings;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public final class ConfigSyncMessage implements IMessage {

    /**
     * Must match on both ends, or fromBytes rejects the packet.
     */
    private static final int PROTOCOL = 2;
    /**
     * 4 for PROTOCOL, plus 5 floats at 4 each (20), 2 flag bytes and 4 for batteryLifeTime: 4 + 20
     * + 2 + 4 = 30.
     */
    private static final int SIZE = 30;

    private FlashSettings settings;

    /**
     * Needed so Forge can create an empty message before calling fromBytes.
     */
    public ConfigSyncMessage() {}

    public ConfigSyncMessage(FlashSettings settings)
    {
        this.settings = settings;
    }

    public FlashSettings settings()
    {
        return settings;
    }

    @Override
    public void fromBytes(ByteBuf buffer)
    {
        // Short-circuiting checks the length first, so a packet of the wrong size is rejected
        // before any byte is read.
        if (buffer.readableBytes() != SIZE || buffer.readInt() != PROTOCOL)
            throw new IllegalArgumentException("Unsupported flashlight configuration packet");

        // Java evaluates arguments left to right, so the reads happen in exactly the order toBytes
        // wrote the fields.
        settings = new FlashSettings(
                buffer.readFloat(), buffer.readFloat(), buffer.readFloat(),
                readBoolean(buffer), buffer.readFloat(), readBoolean(buffer),
                buffer.readFloat(), buffer.readInt());
    }

    /**
     * Unlike ByteBuf.readBoolean, which treats any nonzero byte as true, this accepts only 0 or 1
     * and fails on anything else.
     */
    private static boolean readBoolean(ByteBuf buffer)
    {
        final int value = buffer.readUnsignedByte();
        if (value > 1)
            throw new IllegalArgumentException("Invalid flashlight configuration flag");
        return value == 1;
    }

    @Override
    public void toBytes(ByteBuf buffer)
    {
        buffer.writeInt(PROTOCOL)
              .writeFloat(settings.range)
              .writeFloat(settings.beamAngle)
              .writeFloat(settings.beamBrightness)
              .writeBoolean(settings.lensEffect)
              .writeFloat(settings.handOffset)
              .writeBoolean(settings.visibleBeam)
              .writeFloat(settings.beamDensity)
              .writeInt(settings.batteryLifeTime);
    }

    public static final class Handler implements IMessageHandler<ConfigSyncMessage, IMessage> {

        @Override
        public IMessage onMessage(ConfigSyncMessage message, MessageContext context)
        {
            // Returning null sends no reply.
            if (context.side == Side.CLIENT)
                FlashLight.proxy.receiveServerConfig(message.settings, context.netHandler);
            return null;
        }
    }
}

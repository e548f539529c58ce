// Stand-in for the game host: a channel of messages, each sent as a discriminator byte and its bytes
// through a real netty buffer, and read back and handled on the receiving side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;

public class SimpleNetworkWrapper {
    private static final class Registration {
        final IMessageHandler<IMessage, IMessage> handler;
        final Class<? extends IMessage> type;

        Registration(IMessageHandler<IMessage, IMessage> handler, Class<? extends IMessage> type) { this.handler = handler; this.type = type; }
    }

    private final String name;
    private final Map<Side, Map<Integer, Registration>> handlers = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, new Registration((IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance(), type));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        discriminators.put(type, discriminator);
    }

    /** Sends to the player's client, which reads it on its next tick; a player played by no client here receives nothing. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        INetHandler client = player.field_71135_a == null ? null : player.field_71135_a.client;
        if (client != null) Minecraft.func_71410_x().receive(() -> receive(Side.CLIENT, buf, client));
    }

    /** Reads and handles a packet that arrived on the given side; a packet that fails to read is dropped with an error. */
    public void receive(Side side, ByteBuf buf, INetHandler handler) {
        Registration reg = handlers.getOrDefault(side, new HashMap<>()).get((int) buf.readUnsignedByte());
        if (reg == null) {
            LogManager.getLogger("FML").error("Undefined message on channel {}", name);
            return;
        }
        try {
            IMessage message = reg.type.getDeclaredConstructor().newInstance();
            message.fromBytes(buf.slice());
            reg.handler.onMessage(message, new MessageContext(handler, side));
        } catch (ReflectiveOperationException | RuntimeException e) {
            LogManager.getLogger("FML").error("Failed to read a packet on channel {}: {}", name, e.toString());
        }
    }
}

// Stand-in for the game host: a player says something; a canceled message is not sent.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ServerChatEvent extends Event {
    private final EntityPlayerMP player;
    private final String message;
    private final ITextComponent component;

    public ServerChatEvent(EntityPlayerMP player, String message, ITextComponent component) { this.player = player; this.message = message; this.component = component; }

    public EntityPlayerMP getPlayer() { return player; }

    public String getMessage() { return message; }

    public ITextComponent getComponent() { return component; }
}

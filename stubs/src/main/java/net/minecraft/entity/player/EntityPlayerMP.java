// Stand-in for the game host: a player as the server holds it; chat goes to the launcher's output.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        field_71133_b = server;
    }

    @Override public void func_145747_a(ITextComponent message) { field_71133_b.sendChat(this, message); }

    /** Allowed when the operator list gives this player at least the level asked for. */
    @Override public boolean func_70003_b(int permLevel, String commandName) {
        UserListOpsEntry entry = field_71133_b.func_184103_al().func_152603_m().func_152683_b(func_146103_bH());
        return entry != null && entry.func_152644_a() >= permLevel;
    }
}

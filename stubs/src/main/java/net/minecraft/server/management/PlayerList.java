// Stand-in for the game host: the players on the server and its operator list.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    /**
     * Copy-on-write, unlike the game's ArrayList: iterating while players change never throws
     * here.
     */
    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();
    private final UserListOps ops;

    public PlayerList(UserListOps ops) { this.ops = ops; }

    public UserListOps func_152603_m() { return ops; }

    public List<EntityPlayerMP> func_181057_v() { return players; }

    public String[] func_72369_d() { return players.stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new); }

    @Nullable public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : players) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }
}

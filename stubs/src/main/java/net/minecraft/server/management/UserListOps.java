// Stand-in for the game host: the operator list.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;

public class UserListOps {
    private final Map<GameProfile, UserListOpsEntry> entries = new ConcurrentHashMap<>();

    @Nullable public UserListOpsEntry func_152683_b(GameProfile profile) { return entries.get(profile); }

    /** Level 0 takes the player off the list. */
    public void setLevel(GameProfile profile, int level) {
        if (level <= 0) entries.remove(profile);
        else entries.put(profile, new UserListOpsEntry(level));
    }
}

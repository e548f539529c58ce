// Stand-in for the game host: an operator and the permission level granted.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry {
    private final GameProfile profile;
    private final int level;

    public UserListOpsEntry(GameProfile profile, int level) { this.profile = profile; this.level = level; }

    public GameProfile getProfile() { return profile; }

    public int func_152644_a() { return level; }
}

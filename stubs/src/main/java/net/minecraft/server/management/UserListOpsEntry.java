// Stand-in for the game host: an operator and the permission level granted.
package net.minecraft.server.management;

public class UserListOpsEntry {
    private final int level;

    public UserListOpsEntry(int level) { this.level = level; }

    public int func_152644_a() { return level; }
}

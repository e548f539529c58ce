// Stand-in for the game host: the launcher's world and entity actions: toss, spawn, attack, pearl, fall, hurt, explode and trample.
package standin;

final class WorldActions {
    private WorldActions() {}

    static void register() {
    }
}

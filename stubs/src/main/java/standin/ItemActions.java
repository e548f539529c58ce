// Stand-in for the game host: the launcher's item actions: anvil, smelt, ore and wear.
package standin;

final class ItemActions {
    private ItemActions() {}

    static void register() {
    }
}

// Stand-in for the game host: the launcher's generate action: new terrain for a chunk, then every registered world generator.
package standin;

final class Generation {
    private Generation() {}

    static void register() {
    }
}

// Stand-in for the game host: the launcher's Java API. A game runs the loaded mods on a server, with the local
// client in client mode, and carries out one action a line as README.md lists them, printing what the acting player
// sees. Tests drive it the same way the console does.
package standin;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.data.DataGenerator;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOps;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a whole game inside its constructor: it attaches log capture, loads the mods, posts the
 * lifecycle and registry events in a fixed order and records itself as the static current game,
 * after which start also brings up the server. Each action line goes through execute, which looks
 * up a lambda from the static ACTIONS table and collects every printed or logged line into a
 * shared captured list. The server can be stopped and started again in place, and restart uses
 * that to rejoin the players who were online. Players who join become the acting player, and the
 * first one to join in client mode is also the local client's player.
 */
public class Game {
    /** An action: the game and the words after the action's name. */
    public interface Action {
        void run(Game game, String[] args) throws Exception;
    }

    /** Thrown for an action given the wrong words. */
    public static class Malformed extends RuntimeException {
        public Malformed(String usage) { super(usage); }
    }

    public static final Map<String, Action> ACTIONS = new LinkedHashMap<>();
    private static final Logger LOG = LogManager.getLogger("Server");
    private static volatile Game current;

    public final Side side;
    public final File gameDir;
    private final Consumer<String> out;
    private final ModLoader loader;
    private final UserListOps ops = new UserListOps();
    private final List<String> captured = new ArrayList<>();
    private MinecraftServer server;
    private Minecraft client;
    private final Map<Integer, WorldClient> clientWorlds = new LinkedHashMap<>();
    private EntityPlayerMP local;
    private NetworkManager localConnection;
    private EntityPlayerMP acting;
    private boolean running = true;

    public static Game current() { return current; }

    private Game(Side side, File gameDir, List<File> mods, Consumer<String> out) {
        current = this;
        this.side = side;
        this.gameDir = gameDir;
        this.out = out;
        LogCapture.attach();
        Bootstrap.register();
        File configDir = new File(gameDir, "config");
        loader = new ModLoader(side, mods, configDir);
        I18n.load(loader.classLoader(), loader.mods().keySet());
        if (side == Side.CLIENT) client = new Minecraft(new SimpleReloadableResourceManager(loader.classLoader(), loader.mods().keySet()));
        loader.lifecycle(new FMLPreInitializationEvent());
        LOG.info("Posting registry events");
        // Only the block, item and recipe registries get a Register event here, while Forge posts
        // one for every registry, such as potions, biomes, sounds and entities, so mod handlers
        // for those other registries never run in this stub.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.RECIPES));
        if (client != null) {
            LOG.info("Posting the model registry event");
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        }
        loader.lifecycle(new FMLInitializationEvent());
        loader.lifecycle(new FMLPostInitializationEvent());
    }

    /** Loads the mods found in the given jars or class folders and starts the server (and the client in client mode). */
    public static Game start(Side side, File gameDir, List<File> mods, Consumer<String> out) {
        Game game = new Game(side, gameDir, mods, out);
        game.startServer();
        return game;
    }

    /** The data run: loads the mods, posts the data-gathering event and runs every provider added, writing under output. */
    public static void data(File gameDir, List<File> mods, Path output, Consumer<String> out) throws Exception {
        Game game = new Game(Side.SERVER, gameDir, mods, out);
        try {
            DataGenerator generator = new DataGenerator(output, Collections.emptyList());
            MinecraftForge.EVENT_BUS.post(new GatherDataEvent(generator));
            generator.run();
        } finally {
            game.shutdown();
        }
    }

    public ModLoader loader() { return loader; }

    public MinecraftServer server() { return server; }

    public Minecraft client() { return client; }

    public EntityPlayerMP acting() { return acting; }

    public boolean running() { return running; }

    public World world(int dimension) { return server.func_71218_a(dimension); }

    /** The world the acting player's client sees. */
    public WorldClient clientWorld(int dimension) { return clientWorlds.computeIfAbsent(dimension, d -> new WorldClient(server.func_71218_a(d))); }

    // ---- output

    public void print(String line) {
        synchronized (captured) {
            captured.add(line);
        }
        out.accept(line);
    }

    void captureLog(String line) {
        synchronized (captured) {
            captured.add(line);
        }
    }

    public static String plain(String text) { return TextFormatting.func_110646_a(text); }

    /** A chat message reaching a player: shown as [chat] for the acting player, [chat to NAME] for another. */
    public void chat(EntityPlayerMP player, ITextComponent message) {
        print((player == acting ? "[chat] " : "[chat to " + player.func_70005_c_() + "] ") + plain(message.func_150260_c()));
    }

    /** Posts the event; when a handler cancels it, prints [canceled] with the event's name and answers true. */
    public boolean post(Event event) {
        if (!MinecraftForge.EVENT_BUS.post(event)) return false;
        String name = event.getClass().getName();
        print("[canceled] " + name.substring(name.lastIndexOf('.') + 1).replace('$', '.'));
        return true;
    }

    // ---- the action loop

    /** Runs one action line and returns every line it printed or logged. */
    public List<String> execute(String line) {
        synchronized (captured) {
            captured.clear();
        }
        String trimmed = line.trim();
        if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
            String[] words = trimmed.startsWith("/") ? new String[]{"/", trimmed} : trimmed.split("\\s+");
            Action action = ACTIONS.get(words[0]);
            String[] args = trimmed.startsWith("/") ? new String[]{trimmed} : java.util.Arrays.copyOfRange(words, 1, words.length);
            if (words[0].equals("complete")) args = new String[]{line.replaceFirst("^\\s*complete\\s+", "")};
            if (action == null) {
                print("[error] unknown action: " + trimmed);
            } else if (acting == null && needsPlayer(words[0])) {
                print("[error] no player: join one first");
            } else {
                try {
                    action.run(this, args);
                } catch (Malformed e) {
                    print("[error] malformed action: " + trimmed + " (usage: " + e.getMessage() + ")");
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    print("[error] malformed action: " + trimmed);
                } catch (Exception e) {
                    LOG.error("Action failed: " + trimmed, e);
                    print("[error] " + words[0] + " failed: " + e);
                }
            }
        }
        synchronized (captured) {
            return new ArrayList<>(captured);
        }
    }

    private static final java.util.Set<String> WITHOUT_PLAYER = new java.util.HashSet<>(java.util.Arrays.asList(
        "join", "as", "quit", "restart", "reload", "recipe", "ore", "smelt", "generate", "config", "setblock", "block", "anvil", "tick", "explode"));

    private static boolean needsPlayer(String action) { return !WITHOUT_PLAYER.contains(action); }

    // ---- server lifecycle

    private void startServer() {
        server = new MinecraftServer(this, new File(gameDir, "saves/world"), ops);
        clientWorlds.clear();
        loader.lifecycle(new FMLServerAboutToStartEvent());
        loader.lifecycle(new FMLServerStartingEvent(server));
        LOG.info("Server started ({} side)", side == Side.CLIENT ? "integrated, with the local client" : "dedicated");
    }

    private void stopServer() {
        for (EntityPlayerMP p : new ArrayList<>(server.func_184103_al().func_181057_v())) logout(p);
        server.save();
        loader.lifecycle(new FMLServerStoppedEvent());
        LOG.info("Server stopped, world saved");
    }

    /** Stops the server and ends the game. */
    public void stop() {
        if (!running) return;
        running = false;
        stopServer();
        shutdown();
    }

    private void shutdown() {
        MinecraftForge.EVENT_BUS.clear();
        ConfigManager.reset();
        if (current == this) current = null;
    }

    public static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    /** A player connects: the mods check the connecting side's mod versions, then the player logs in. */
    public EntityPlayerMP join(String name, int opLevel, Map<String, String> remoteVersions) {
        if (server.func_184103_al().func_152612_a(name) != null) {
            print("[error] " + name + " is already online");
            return null;
        }
        String refusing = loader.checkRemote(remoteVersions, Side.CLIENT);
        if (refusing != null) {
            print("[kick] " + name + " disconnected: mod " + refusing + " refused the connection");
            return null;
        }
        GameProfile profile = profile(name);
        if (opLevel >= 0) ops.setLevel(profile, opLevel);
        boolean isLocal = client != null && local == null;
        NetworkManager connection = new NetworkManager(name);
        NetHandlerPlayClient clientHandler = null;
        if (isLocal) {
            localConnection = connection;
            clientHandler = new NetHandlerPlayClient(connection);
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent(connection));
        }
        WorldServer world = server.func_130014_f_();
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile);
        // Players are placed at the top of the column at 0, 0, whereas the game spawns a joining
        // player around the world's spawn point.
        player.func_70107_b(0.5, world.func_175645_m(new BlockPos(0, 0, 0)).func_177956_o(), 0.5);
        new NetHandlerPlayServer(connection, player, clientHandler);
        server.func_184103_al().func_181057_v().add(player);
        world.field_73010_i.add(player);
        world.func_72838_d(player);
        if (isLocal) {
            local = player;
            client.field_71439_g = player;
            client.field_71441_e = clientWorld(0);
        }
        acting = player;
        LOG.info("{} joined the game{}", name, isLocal ? " (the local player)" : "");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private void logout(EntityPlayerMP player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.func_184103_al().func_181057_v().remove(player);
        World world = player.field_70170_p;
        world.field_73010_i.remove(player);
        world.func_72900_e(player);
        player.field_70128_L = false;
        if (player == local) {
            for (WorldClient w : clientWorlds.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(w));
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent(localConnection));
            client.field_71439_g = null;
            client.field_71441_e = null;
            local = null;
        }
        if (player == acting) acting = null;
        LOG.info("{} left the game", player.func_70005_c_());
    }

    public EntityPlayerMP player(String name) { return server.func_184103_al().func_152612_a(name); }

    public boolean isLocal(EntityPlayerMP player) { return player != null && player == local; }

    // ---- helpers for actions

    static int i(String s) { return Integer.parseInt(s); }

    static BlockPos pos(String[] a, int from) { return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2])); }

    static void need(String[] a, int min, String usage) {
        if (a.length < min) throw new Malformed(usage);
    }

    public static Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) throw new Malformed("no item " + name);
        return item;
    }

    public static Block block(String name) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        if (block == null) throw new Malformed("no block " + name);
        return block;
    }

    public static String describe(ItemStack stack) {
        if (stack.func_190926_b()) return "empty";
        String text = stack.func_190916_E() + " x " + stack.func_77973_b().getRegistryName();
        if (stack.func_77958_k() > 0) text += " (damage " + stack.func_77952_i() + "/" + stack.func_77958_k() + ")";
        return stack.func_77978_p() != null ? text + " " + stack.func_77978_p() : text;
    }

    public void printBlock(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        String text = "[block] " + pos + " " + state.func_177230_c().getRegistryName();
        if (state.func_185906_d() > 0) text += " light " + state.func_185906_d();
        TileEntity tile = world.func_175625_s(pos);
        if (tile != null) {
            for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : net.minecraftforge.fml.common.registry.GameRegistry.TILE_ENTITIES.entrySet())
                if (e.getValue() == tile.getClass()) text += " tile " + e.getKey();
        }
        print(text);
    }

    static EnumHand hand(String[] a, int index) { return a.length > index && a[index].equals("off") ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND; }

    /** One game tick: player ticks (START, then END) on the server, then the server worlds' tickable tile entities. */
    public void tick() {
        // Only player tick events and tickable tile entities run here, whereas Forge also posts
        // ServerTickEvent and WorldTickEvent every tick, plus ClientTickEvent on a client, none of
        // which this stub ever posts.
        for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        for (WorldServer w : server.worlds())
            for (TileEntity t : new ArrayList<>(w.field_147482_g))
                if (t instanceof ITickable && !t.func_145837_r()) ((ITickable) t).func_73660_a();
        if (client != null) client.runScheduled();
    }

    static {
        ACTIONS.put("join", (g, a) -> {
            need(a, 1, "join NAME [OPLEVEL]");
            g.join(a[0], a.length > 1 ? i(a[1]) : -1, g.loader.versions());
        });
        ACTIONS.put("as", (g, a) -> {
            need(a, 1, "as NAME");
            EntityPlayerMP p = g.player(a[0]);
            if (p == null) g.print("[error] " + a[0] + " is not online");
            else g.acting = p;
        });
        ACTIONS.put("leave", (g, a) -> g.logout(g.acting));
        ACTIONS.put("op", (g, a) -> {
            need(a, 1, "op LEVEL");
            g.ops.setLevel(g.acting.func_146103_bH(), i(a[0]));
        });
        ACTIONS.put("give", (g, a) -> {
            need(a, 1, "give ITEM [COUNT] [off]");
            int count = a.length > 1 && !a[1].equals("off") ? i(a[1]) : 1;
            EnumHand hand = a[a.length - 1].equals("off") ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND;
            g.acting.func_184611_a(hand, new ItemStack(item(a[0]), count));
        });
        ACTIONS.put("hand", (g, a) -> {
            g.print("[hand] main: " + describe(g.acting.func_184614_ca()));
            g.print("[hand] off: " + describe(g.acting.func_184592_cb()));
        });
        ACTIONS.put("tooltip", (g, a) -> {
            if (g.client == null) {
                g.print("[error] tooltips are shown by a client; there is none on a dedicated server");
                return;
            }
            ItemStack stack = g.acting.func_184586_b(hand(a, 0));
            if (stack.func_190926_b()) return;
            List<String> lines = new ArrayList<>();
            lines.add(stack.func_82833_r());
            stack.func_77973_b().func_77624_a(stack, g.clientWorld(g.acting.field_71093_bK), lines, ITooltipFlag.TooltipFlags.NORMAL);
            for (String line : lines) g.print("[tooltip] " + plain(line));
            ItemActions.attributeLines(g, stack);
        });
        ACTIONS.put("use", (g, a) -> {
            EnumHand hand = hand(a, 0);
            EntityPlayerMP p = g.acting;
            if (g.isLocal(p)) p.func_184586_b(hand).func_77957_a(g.clientWorld(p.field_71093_bK), p, hand);
            if (g.post(new PlayerInteractEvent.RightClickItem(p, hand))) return;
            ActionResult<ItemStack> result = p.func_184586_b(hand).func_77957_a(p.field_70170_p, p, hand);
            ItemStack stack = result.func_188398_b();
            p.func_184611_a(hand, stack.func_190926_b() ? ItemStack.field_190927_a : stack);
            g.print("[use] " + result.func_188397_a());
        });
        ACTIONS.put("useon", (g, a) -> {
            need(a, 3, "useon X Y Z [off]");
            BlockPos pos = pos(a, 0);
            EnumHand hand = hand(a, 3);
            EntityPlayerMP p = g.acting;
            if (g.post(new PlayerInteractEvent.RightClickBlock(p, hand, pos))) return;
            if (g.isLocal(p)) p.func_184586_b(hand).func_77973_b().func_180614_a(p, g.clientWorld(p.field_71093_bK), pos, hand, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
            // The clicked face is always UP and the hit point is always 0.5, 1, 0.5, whereas the
            // game takes both from the player's ray trace against the block.
            EnumActionResult result = p.func_184586_b(hand).func_77973_b().func_180614_a(p, p.field_70170_p, pos, hand, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
            g.print("[use] " + result);
        });
        ACTIONS.put("leftclick", (g, a) -> {
            need(a, 3, "leftclick X Y Z");
            g.post(new PlayerInteractEvent.LeftClickBlock(g.acting, pos(a, 0)));
        });
        ACTIONS.put("break", (g, a) -> {
            need(a, 3, "break X Y Z");
            BlockPos pos = pos(a, 0);
            World world = g.acting.field_70170_p;
            IBlockState state = world.func_180495_p(pos);
            if (g.post(new BlockEvent.BreakEvent(world, pos, state, g.acting))) return;
            NonNullList<ItemStack> drops = NonNullList.func_191196_a();
            // Fortune is always 0 here, whereas the game passes the fortune level of the tool that
            // broke the block.
            state.func_177230_c().getDrops(drops, world, pos, state, 0);
            MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, state, drops));
            world.func_175698_g(pos);
            // The drops go straight into the acting player's inventory, whereas the game spawns
            // them in the world as item entities at the broken block.
            for (ItemStack drop : drops) {
                g.print("[drop] " + describe(drop));
                g.acting.field_71071_by.func_70441_a(drop.func_77946_l());
            }
            g.printBlock(world, pos);
        });
        ACTIONS.put("place", (g, a) -> {
            need(a, 4, "place X Y Z BLOCK");
            BlockPos pos = pos(a, 0);
            World world = g.acting.field_70170_p;
            IBlockState state = block(a[3]).func_176223_P();
            // Always the block's default state is used, and PlaceEvent is posted before the block
            // is set, whereas Forge places the block from the held item first, then posts the
            // event and restores the old block if the event is canceled.
            if (g.post(new BlockEvent.PlaceEvent(world, pos, state, g.acting))) return;
            world.func_175656_a(pos, state);
            g.printBlock(world, pos);
        });
        ACTIONS.put("setblock", (g, a) -> {
            need(a, 4, "setblock X Y Z BLOCK");
            World world = g.acting != null ? g.acting.field_70170_p : g.world(0);
            world.func_175656_a(pos(a, 0), block(a[3]).func_176223_P());
            g.printBlock(world, pos(a, 0));
        });
        ACTIONS.put("block", (g, a) -> {
            need(a, 3, "block X Y Z");
            g.printBlock(g.acting != null ? g.acting.field_70170_p : g.world(0), pos(a, 0));
        });
        ACTIONS.put("tp", (g, a) -> {
            need(a, 3, "tp X Y Z");
            g.acting.func_70634_a(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]));
        });
        ACTIONS.put("look", (g, a) -> {
            need(a, 2, "look YAW PITCH");
            g.acting.func_70101_b(Float.parseFloat(a[0]), Float.parseFloat(a[1]));
        });
        ACTIONS.put("tick", (g, a) -> {
            int n = a.length > 0 ? i(a[0]) : 1;
            for (int t = 0; t < n; t++) {
                g.tick();
                Thread.sleep(50);
            }
        });
        ACTIONS.put("/", (g, a) -> g.server.getCommandManager().execute(g.acting, a[0]));
        ACTIONS.put("complete", (g, a) -> {
            need(a, 1, "complete /COMMAND ARGS");
            g.print("[complete] " + String.join(", ", g.server.getCommandManager().complete(g.acting, a[0])));
        });
        ACTIONS.put("chat", (g, a) -> {
            String text = String.join(" ", a);
            ServerChatEvent event = new ServerChatEvent(g.acting, text, new TextComponentString("<" + g.acting.func_70005_c_() + "> " + text));
            if (g.post(event)) return;
            for (EntityPlayerMP p : g.server.func_184103_al().func_181057_v()) p.func_145747_a(event.getComponent());
        });
        ACTIONS.put("config", (g, a) -> {
            need(a, 3, "config MODID FIELD VALUE");
            String value = String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length));
            if (!ConfigManager.edit(a[0], a[1], value)) {
                g.print("[error] " + a[0] + " has no config field " + a[1]);
                return;
            }
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(a[0]));
            g.print("[config] " + a[0] + " " + a[1] + " = " + value);
        });
        ACTIONS.put("recipe", (g, a) -> {
            need(a, 1, "recipe NAME");
            IRecipe recipe = ForgeRegistries.RECIPES.getValue(new ResourceLocation(a[0]));
            g.print("[recipe] " + a[0] + ": " + (recipe == null ? "none" : recipe));
        });
        ACTIONS.put("reload", (g, a) -> {
            if (g.client == null) {
                g.print("[error] only a client reloads resources");
                return;
            }
            g.client.resources().reload();
            g.print("[reload] resources reloaded");
        });
        ACTIONS.put("restart", (g, a) -> {
            List<String> names = new ArrayList<>();
            String localName = g.local == null ? null : g.local.func_70005_c_();
            String actingName = g.acting == null ? null : g.acting.func_70005_c_();
            if (localName != null) names.add(localName);
            for (EntityPlayerMP p : g.server.func_184103_al().func_181057_v()) if (!p.func_70005_c_().equals(localName)) names.add(p.func_70005_c_());
            Map<String, EntityPlayerMP> before = new LinkedHashMap<>();
            for (String n : names) before.put(n, g.player(n));
            g.stopServer();
            g.startServer();
            for (String n : names) {
                EntityPlayerMP p = g.join(n, -1, g.loader.versions());
                if (p == null) continue;
                EntityPlayerMP old = before.get(n);
                p.field_71071_by.field_70462_a.clear();
                p.field_71071_by.field_70462_a.addAll(old.field_71071_by.field_70462_a);
                p.field_71071_by.field_184439_c.set(0, old.field_71071_by.field_184439_c.get(0));
                p.field_71075_bZ = old.field_71075_bZ;
                p.func_70107_b(old.field_70165_t, old.field_70163_u, old.field_70161_v);
                p.func_70101_b(old.field_70177_z, old.field_70125_A);
            }
            g.acting = actingName == null ? null : g.player(actingName);
            g.print("[restart] server restarted; " + names.size() + " player(s) back");
        });
        ACTIONS.put("quit", (g, a) -> g.stop());
        WorldActions.register();
        ItemActions.register();
        Generation.register();
        Renderer.register();
    }

    /** Records every log line in the current action's output, for tests; the console already shows them. */
    static final class LogCapture extends org.apache.logging.log4j.core.appender.AbstractAppender {
        private static LogCapture instance;

        private LogCapture() { super("GameCapture", null, null, true, org.apache.logging.log4j.core.config.Property.EMPTY_ARRAY); }

        static synchronized void attach() {
            if (instance != null) return;
            instance = new LogCapture();
            instance.start();
            org.apache.logging.log4j.core.LoggerContext ctx = (org.apache.logging.log4j.core.LoggerContext) LogManager.getContext(false);
            ctx.getConfiguration().getRootLogger().addAppender(instance, null, null);
            ctx.updateLoggers();
        }

        @Override public void append(org.apache.logging.log4j.core.LogEvent event) {
            Game game = current;
            if (game != null) game.captureLog("[log] " + event.getLoggerName() + ": " + plain(event.getMessage().getFormattedMessage()));
        }
    }
}

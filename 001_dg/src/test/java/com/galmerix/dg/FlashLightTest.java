/*
 * Drives a fresh client game per test through text actions and checks the flashlight mod: its
 * light block and item models, version checks on join, toggling, recharging and draining,
 * tooltips, settings sync and the sync packet. run feeds actions in order and joins every output
 * line, and main and off read the held stacks from the "hand" output. Order matters in several
 * tests. A config change reaches the server's copy of the settings only after "restart", and
 * reaches the client's copy only on the next client tick after that.
 */
package com.galmerix.dg;

import static org.junit.jupiter.api.Assertions.*;

import com.galmerix.dg.config.ClientConfigState;
import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.config.FlashSettings;
import com.galmerix.dg.network.ConfigSyncMessage;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class FlashLightTest {
    @TempDir File dir;
    Game game;

    /**
     * The log sink drops every line, so assertions see only what execute returns. The temporary
     * directory is new for each test, so no world or config carries over.
     */
    @BeforeEach void start() { game = Game.start(Side.CLIENT, dir, Arrays.asList(new File("target/classes")), line -> {}); }

    @AfterEach void stop() { game.stop(); }

    /**
     * Outputs are joined in action order, so a contains check passes if any of the actions printed
     * the line.
     */
    List<String> run(String... actions) {
        List<String> out = new ArrayList<>();
        for (String a : actions) out.addAll(game.execute(a));
        return out;
    }

    /**
     * The "hand" action prints the main hand first and the off hand second, as the "[hand] main:"
     * and "[hand] off:" prefixes asserted below show.
     */
    String main() { return run("hand").get(0); }

    String off() { return run("hand").get(1); }

    @Test void loadBindsModelsAndRefusesAnotherFlashlightVersion() {
        assertTrue(run("setblock 0 70 0 flashlight:lightsource").contains("[block] 0 70 0 flashlight:lightsource light 15 tile flashlight:light_source"));
        for (String item : new String[]{"flashlight", "smallredstonebattery"})
            assertEquals("flashlight:" + item + "#inventory", String.valueOf(Minecraft.func_71410_x().func_175599_af().func_175037_a()
                .getLocation(Game.item("flashlight:" + item), 0)));
        // The loader's map is copied, so changing or removing the flashlight entry leaves the
        // versions the last join uses untouched. A client with a different flashlight version, or
        // with none, gets null.
        Map<String, String> versions = new HashMap<>(game.loader().versions());
        versions.put("flashlight", "3.2.6");
        assertNull(game.join("Old", 0, versions));
        versions.remove("flashlight");
        assertNull(game.join("Without", 0, versions));
        assertNotNull(game.join("Alex", 0, game.loader().versions()));
    }

    @Test void useTogglesTheLightUnlessABatteryIsInTheOffHand() {
        run("join Alex", "give flashlight:flashlight");
        assertTrue(run("use").contains("[log] Sound: Played minecraft:block.stone_button.click_on at 0 64 0 (volume 0.1, pitch 1.5)"));
        assertEquals("[hand] main: 1 x flashlight:flashlight {active:1b}", main());
        assertTrue(run("use").stream().anyMatch(l -> l.contains("click_off")));
        assertEquals("[hand] main: 1 x flashlight:flashlight {active:0b}", main());
        // With a battery in the off hand, using the main hand passes, and the light's active flag
        // stays 0b.
        assertTrue(run("give flashlight:smallredstonebattery off", "use").contains("[use] PASS"));
        assertEquals("[hand] main: 1 x flashlight:flashlight {active:0b}", main());
    }

    @Test void rechargeFillsToTheServerLimitAndSpendsOneBattery() {
        // The light is switched on first and three batteries go to the off hand, so the recharge
        // below can be seen taking exactly one of them.
        run("join Alex", "give flashlight:flashlight", "use", "give flashlight:smallredstonebattery 3 off");
        assertTrue(run("use off").contains("[use] SUCCESS"));
        assertEquals("[hand] main: 1 x flashlight:flashlight {active:1b,batteryLifeTime:12000}", main());
        assertEquals("[hand] off: 2 x flashlight:smallredstonebattery", off());
        // a full flashlight refuses and keeps the batteries
        assertTrue(run("use off").contains("[use] FAIL"));
        assertEquals("[hand] off: 2 x flashlight:smallredstonebattery", off());
        // a creative player spends none
        run("tick 5");
        game.acting().field_71075_bZ.field_75098_d = true;
        assertTrue(run("use off").contains("[use] SUCCESS"));
        assertEquals("[hand] main: 1 x flashlight:flashlight {active:1b,batteryLifeTime:12000}", main());
        assertEquals("[hand] off: 2 x flashlight:smallredstonebattery", off());
        // a limit of 0, taken at the next server start, refuses
        run("config flashlight batteryLifeTime 0", "restart");
        game.acting().field_71075_bZ.field_75098_d = false;
        assertTrue(run("use off").contains("[use] FAIL"));
        assertEquals("[hand] off: 2 x flashlight:smallredstonebattery", off());
    }

    @Test void activeLightsDrainEachTickInEitherHandClampedToTheLimit() {
        run("join Alex", "give flashlight:flashlight", "give flashlight:smallredstonebattery off", "use off", "use", "tick 20");
        // Twenty ticks of an active light in the main hand: 12000 - 20 = 11980.
        assertEquals("[hand] main: 1 x flashlight:flashlight {batteryLifeTime:11980,active:1b}", main());
        // Without a restart the server still uses its start limit of 12000, so the next tick
        // drains normally to 11979 instead of clamping to 5.
        run("config flashlight batteryLifeTime 5", "tick");
        assertEquals("[hand] main: 1 x flashlight:flashlight {batteryLifeTime:11979,active:1b}", main());
        // Moves the flashlight to the off hand and empties the main hand, so the drain below is
        // checked on the other hand.
        game.acting().func_184611_a(EnumHand.OFF_HAND, game.acting().func_184614_ca());
        game.acting().func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        run("restart", "tick");
        // After the restart the limit is 5: the stored 11979 is brought down to it, and one tick
        // leaves 4.
        assertEquals("[hand] off: 1 x flashlight:flashlight {batteryLifeTime:4,active:1b}", off());
        run("tick 5");
        // Five more ticks would take 4 below zero, but the value stops at 0, and reaching 0 does
        // not clear active.
        assertEquals("[hand] off: 1 x flashlight:flashlight {batteryLifeTime:0,active:1b}", off());
    }

    @Test void tooltipsShowTheLightAndTheBatteryAgainstTheServerLimit() {
        run("join Alex", "give flashlight:flashlight");
        // Before any client tick the client holds no server settings, so the battery line cannot
        // show a percentage yet.
        assertEquals(Arrays.asList("[tooltip] Flashlight", "[tooltip] Light: off", "[tooltip] Battery: waiting for the server's settings"), run("tooltip"));
        run("config flashlight batteryLifeTime 100", "restart", "tick", "give flashlight:smallredstonebattery off", "use off", "use", "tick 25");
        // With a limit of 100, a full recharge and 25 active ticks leave 75, and 75 / 100 shows as
        // 75%.
        assertEquals(Arrays.asList("[tooltip] Flashlight", "[tooltip] Light: on", "[tooltip] Battery: 75%"), run("tooltip"));
        assertEquals(Arrays.asList("[tooltip] Small Redstone Battery", "[tooltip] Single use: recharges a flashlight in the main hand"),
            run("give flashlight:smallredstonebattery", "tooltip"));
    }

    @Test void configSyncAppliesOnTheNextClientTickAndADisconnectClearsIt() {
        run("join Alex");
        // Joining alone does not apply the settings; they come in on the first client tick.
        assertNull(FlashConfig.CLIENT.current());
        assertTrue(run("tick").contains("[log] flashlight: Applied server flashlight configuration (all 8 settings)"));
        assertEquals(12000, FlashConfig.CLIENT.current().batteryLifeTime);
        assertEquals(32.0F, FlashConfig.CLIENT.current().range);
        run("leave");
        assertNull(FlashConfig.CLIENT.current());
    }

    @Test void serverKeepsItsStartSnapshotAndOnlyThisModsScreenResyncs() {
        // The config action changes the local value at once, but the server's snapshot keeps the
        // 32 it read at start.
        run("join Alex", "config flashlight range 10");
        assertEquals(10.0F, FlashConfig.range);
        assertEquals(32.0F, FlashConfig.serverSettings().range);
        // A direct edit with no change event for this mod, followed by another mod's config
        // change, does not reload flashlight's values. The restart then shows the server and
        // client both taking 10, not 20.
        assertTrue(ConfigManager.edit("flashlight", "range", "20"));
        run("config groundores coalOreSpawnChance 5");
        assertEquals(10.0F, FlashConfig.range);
        run("restart", "tick");
        assertEquals(10.0F, FlashConfig.serverSettings().range);
        assertEquals(10.0F, FlashConfig.CLIENT.current().range);
    }

    @Test void localSettingsClampHandEditedValues() {
        assertTrue(run("config flashlight range 100", "config flashlight beamAngle NaN", "config flashlight handOffset -1",
            "config flashlight beamDensity Infinity", "config flashlight batteryLifeTime -5").stream().noneMatch(l -> l.startsWith("[error]")));
        FlashSettings s = FlashConfig.localSettings();
        // Read back, range 100 becomes 64, NaN beamAngle 27, handOffset -1 becomes 0, infinite
        // beamDensity 0 and batteryLifeTime -5 becomes 0. Infinity in range gives 0, not the upper
        // bound.
        assertEquals(64.0F, s.range);
        assertEquals(27.0F, s.beamAngle);
        assertEquals(0.0F, s.handOffset);
        assertEquals(0.0F, s.beamDensity);
        assertEquals(0, s.batteryLifeTime);
        run("config flashlight range Infinity");
        assertEquals(0.0F, FlashConfig.localSettings().range);
    }

    @Test void theSyncPacketRefusesAWrongSizeProtocolOrFlag() {
        ByteBuf good = Unpooled.buffer();
        new ConfigSyncMessage(new FlashSettings(20, 30, 2, true, 0.1F, false, 0.05F, 600)).toBytes(good);
        ConfigSyncMessage read = new ConfigSyncMessage();
        // Each read works on a copy with its own indices, so good stays readable at the start for
        // every later case.
        read.fromBytes(good.copy());
        assertEquals(600, read.settings().batteryLifeTime);
        assertTrue(read.settings().lensEffect && !read.settings().visibleBeam);
        // One byte short and one byte extra are both refused, so the frame length must match
        // exactly.
        assertThrows(IllegalArgumentException.class, () -> new ConfigSyncMessage().fromBytes(good.copy(0, 29)));
        assertThrows(IllegalArgumentException.class, () -> new ConfigSyncMessage().fromBytes(good.copy().writeByte(0)));
        // The int at offset 0 is the protocol value; changing it to 3 is refused. Byte 16, set to
        // 2, is a flag that accepts no such value.
        ByteBuf protocol = good.copy().setInt(0, 3);
        assertThrows(IllegalArgumentException.class, () -> new ConfigSyncMessage().fromBytes(protocol));
        ByteBuf flag = good.copy().setByte(16, 2);
        assertThrows(IllegalArgumentException.class, () -> new ConfigSyncMessage().fromBytes(flag));
    }

    @Test void clientSettingsBelongToOneConnection() {
        ClientConfigState state = new ClientConfigState();
        Object first = new Object(), second = new Object();
        FlashSettings settings = FlashConfig.localSettings();
        // Settings are tied to a connection object. Connecting a second object drops the current
        // settings and refuses apply from the first object or from null.
        state.connected(first);
        assertTrue(state.apply(first, settings));
        state.connected(second);
        assertNull(state.current());
        assertFalse(state.apply(first, settings));
        assertFalse(state.apply(null, settings));
        // Disconnecting the stale first connection leaves the second in place; only disconnecting
        // the second clears the settings.
        state.disconnected(first);
        assertTrue(state.apply(second, settings));
        state.disconnected(second);
        assertNull(state.current());
    }

    @Test void theLightBlockRemovesItselfOnTheFourthServerTick() {
        // After three server ticks the light block is still there; the fourth tick replaces it
        // with air.
        run("setblock 0 70 0 flashlight:lightsource", "tick 3");
        assertTrue(run("block 0 70 0").get(0).contains("flashlight:lightsource"));
        assertEquals("[block] 0 70 0 minecraft:air", run("tick", "block 0 70 0").get(0));
    }
}

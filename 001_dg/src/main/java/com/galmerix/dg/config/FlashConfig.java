/*
 * Holds the config-file values that Forge syncs into the static fields and turns them into
 * validated FlashSettings. localSettings clamps the live values, startServer freezes a copy for
 * the running server and stopServer drops it. serverSettings returns the frozen copy or falls back
 * to the live values, while CLIENT keeps the copy a client got from its server.
 */
package com.galmerix.dg.config;

import com.galmerix.dg.FlashLight;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = FlashLight.MODID, category = "general", type = Config.Type.INSTANCE, name = "flashlight_v1.0")
public class FlashConfig {
	@Config.RequiresWorldRestart
	@Config.Name("Flashlight light range")
	@Config.Comment("Server-controlled light range in blocks; 0 disables flashlight light. Default: 32")
	@Config.RangeDouble(min = 0.0, max = 64.0)
	public static float range = 32.0F;

	@Config.RequiresWorldRestart
	@Config.Name("Flashlight beam half angle")
	@Config.Comment("Server-controlled beam outer half angle in degrees. Default: 27")
	@Config.RangeDouble(min = 1.0, max = 60.0)
	public static float beamAngle = 27.0F;

	@Config.RequiresWorldRestart
	@Config.Name("Flashlight beam brightness")
	@Config.Comment("Server-controlled shader intensity. Default: 1.5")
	@Config.RangeDouble(min = 0.1, max = 4.0)
	public static float beamBrightness = 1.5F;

	@Config.RequiresWorldRestart
	@Config.Name("Flashlight lens effect")
	@Config.Comment("Server-controlled lens rings for all flashlights. False restores the smooth beam. Default: true")
	public static boolean lensEffect = true;

	@Config.RequiresWorldRestart
	@Config.Name("Flashlight hand offset")
	@Config.Comment("Server-controlled lateral source offset in blocks, respecting the player's primary hand. 0 keeps the source at the eye. Default: 0.25")
	@Config.RangeDouble(min = 0.0, max = 0.6)
	public static float handOffset = 0.25F;

	@Config.RequiresWorldRestart
	@Config.Name("Flashlight visible beam")
	@Config.Comment("Server-controlled light scattering in the air for all flashlights. Default: true")
	public static boolean visibleBeam = true;

	@Config.RequiresWorldRestart
	@Config.Name("Flashlight beam density")
	@Config.Comment("Server-controlled air scattering intensity; 0 disables the visible beam without disabling terrain light. Default: 0.04")
	@Config.RangeDouble(min = 0.0, max = 0.2)
	public static float beamDensity = 0.04F;

	@Config.RequiresWorldRestart
	@Config.Name("Small Redstone Battery lifetime in ticks")
	@Config.Comment("Server-controlled battery capacity in ticks; 0 disables battery energy. Default: 12000 (10 min)")
	@Config.RangeInt(min = 0) static public int batteryLifeTime = 12000;

	@Config.Ignore public static final ClientConfigState CLIENT = new ClientConfigState();
	/**
	 * Volatile so that a snapshot set or cleared on server start or stop is seen by other threads
	 * that call serverSettings.
	 */
	@Config.Ignore private static volatile FlashSettings server;

	public static void startServer(){
		server = localSettings();
	}

	public static void stopServer(){
		server = null;
	}

	public static FlashSettings serverSettings(){
		// The field is read once into a local, so a stopServer call between the null check and the
		// return cannot make this return null.
		FlashSettings settings = server;
		return settings != null ? settings : localSettings();
	}

	/**
	 * Clamps each value so the FlashSettings constructor never throws. For example, beamAngle 75
	 * becomes 60, a non-finite range becomes 0 and disables the light, and a negative battery
	 * lifetime becomes 0.
	 */
	public static FlashSettings localSettings(){
		return new FlashSettings(
			bounded(range, 0.0F, 64.0F, 0.0F),
			bounded(beamAngle, 1.0F, 60.0F, 27.0F),
			bounded(beamBrightness, 0.1F, 4.0F, 1.5F),
			lensEffect,
			bounded(handOffset, 0.0F, 0.6F, 0.0F),
			visibleBeam,
			bounded(beamDensity, 0.0F, 0.2F, 0.0F),
			Math.max(0, batteryLifeTime));
	}

	/**
	 * NaN and infinities take the fallback; any finite value is clamped into min..max.
	 */
	private static float bounded(float value, float min, float max, float fallback){
		return Float.isFinite(value) ? Math.max(min, Math.min(max, value)) : fallback;
	}

	@SubscribeEvent
	public void onConfigChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event){
		// Only this mod's change events trigger a sync, which reloads the annotated static fields
		// from the changed config.
		if(event.getModID().equals(FlashLight.MODID))
			ConfigManager.sync(FlashLight.MODID, Config.Type.INSTANCE);
	}
}

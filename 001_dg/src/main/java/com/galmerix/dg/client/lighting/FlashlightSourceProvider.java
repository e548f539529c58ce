/*
 * Builds one spot light for each flashlight held by a live, non-spectating player, using the
 * settings the client got from its server. collect walks every player and both hands, and
 * sourcePosition puts the beam origin at the eyes or shifts it toward the holding hand.
 */
package com.galmerix.dg.client.lighting;

import com.galmerix.dg.FlashLight;
import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.config.FlashSettings;
import com.galmerix.dg.items.BaseItemFlashlightClass;
import com.galmerix.dg.lighting.api.LightSourceProvider;
import com.galmerix.dg.lighting.api.SpotLight;

import java.util.Collection;
import java.util.Locale;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public final class FlashlightSourceProvider implements LightSourceProvider{
	@Override public void collect(World world, float frameTime, Collection<SpotLight> destination){
		if (!world.field_72995_K) return;
		FlashSettings settings = FlashConfig.CLIENT.current();
		// Nothing is emitted before the server's settings arrive, after disconnect, or when the
		// server has set range or battery lifetime to zero.
		if (settings == null || settings.range <= 0.0F || settings.batteryLifeTime == 0) return;
		float range = settings.range;
		float beamAngle = settings.beamAngle;
		float brightness = settings.beamBrightness;
		float lensEffect = settings.lensEffect ? 1.0F : 0.0F;
		float visibleBeam = settings.visibleBeam ? settings.beamDensity : 0.0F;
		float offset = settings.handOffset;

		for (EntityPlayer player : world.field_73010_i) {
			if (player.field_70128_L || player.func_175149_v()) continue;
			for (EnumHand hand : EnumHand.values()) {
				ItemStack stack = player.func_184586_b(hand);
				if (!isEmitting(stack)) continue;
				// The id, like flashlight:player/<uuid>/off_hand, is unique per player and hand.
				// The inner angle is 0.65 of the outer, so 27 degrees gives 17.55, and brightness
				// 1.5 goes in as 1.5, 1.425 and 1.275.
				destination.add(new SpotLight(
					new ResourceLocation(FlashLight.MODID, "player/" + player.func_110124_au() + "/" + hand.name().toLowerCase(Locale.ROOT)),
					sourcePosition(world, player, hand, frameTime, offset),
					player.func_70676_i(frameTime),
					Math.min(range, 64.0F),
					beamAngle * 0.65F,
					beamAngle,
					brightness,
					brightness * 0.95F,
					brightness * 0.85F,
					lensEffect,
					visibleBeam));
			}
		}
	}

	private static Vec3d sourcePosition(World world, EntityPlayer player, EnumHand hand, float frameTime, float offset){
		Vec3d eyes = player.func_174824_e(frameTime);
		if (offset == 0.0F) return eyes;
		EnumHandSide side = hand == EnumHand.MAIN_HAND ? player.func_184591_cq() : player.func_184591_cq().func_188468_a();
		double lateral = side == EnumHandSide.RIGHT ? offset : -offset;
		double yaw = Math.toRadians(player.field_70758_at + (player.field_70759_as - player.field_70758_at) * frameTime);
		// The shift (-cos yaw, 0, -sin yaw) times lateral has length offset; at yaw 0 with the
		// right hand and offset 0.25 it is (-0.25, 0, 0).
		Vec3d desired = eyes.func_72441_c(-Math.cos(yaw) * lateral, 0.0D, -Math.sin(yaw) * lateral);
		// Pull the source back in front of a block that sits between the eyes and the hand
		RayTraceResult hit = world.func_147447_a(eyes, desired, false, true, false);
		if (hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK) return desired;
		double distance = eyes.func_72438_d(hit.field_72307_f);
		// Stops the source 0.02 blocks short of the hit: a block 0.12 from the eyes with offset
		// 0.25 gives 0.4, which places the source 0.10 out.
		double safeDistance = Math.max(0.0D, Math.min(1.0D, (distance - 0.02D) / offset));
		return eyes.func_178787_e(desired.func_178788_d(eyes).func_186678_a(safeDistance));
	}

	/**
	 * The tag's existence is checked before it is read, so an untagged flashlight counts as off.
	 */
	public static boolean isEmitting(ItemStack stack){
		return !stack.func_190926_b()
			&& stack.func_77973_b() instanceof BaseItemFlashlightClass
			&& stack.func_77942_o()
			&& stack.func_77978_p().func_74767_n("active")
			&& stack.func_77978_p().func_74762_e("batteryLifeTime") > 0;
	}
}

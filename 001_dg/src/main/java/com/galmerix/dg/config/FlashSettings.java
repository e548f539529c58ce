/*
 * An immutable snapshot of the server-controlled flashlight settings. Its constructor rejects any
 * value outside the ranges FlashConfig declares, so code holding an instance can use every field
 * without further checks.
 */
package com.galmerix.dg.config;

public final class FlashSettings{
	public final float range;
	public final float beamAngle;
	public final float beamBrightness;
	public final boolean lensEffect;
	public final float handOffset;
	public final boolean visibleBeam;
	public final float beamDensity;
	public final int batteryLifeTime;

	public FlashSettings(float range, float beamAngle, float beamBrightness, boolean lensEffect, float handOffset,
						 boolean visibleBeam, float beamDensity, int batteryLifeTime){
		// Any NaN, infinity or out-of-range value, or a negative battery lifetime, throws
		// IllegalArgumentException instead of being clamped; the clamping happens beforehand in
		// FlashConfig.localSettings.
		if (!within(range, 0.0F, 64.0F) || !within(beamAngle, 1.0F, 60.0F)
			|| !within(beamBrightness, 0.1F, 4.0F) || !within(handOffset, 0.0F, 0.6F)
			|| !within(beamDensity, 0.0F, 0.2F) || batteryLifeTime < 0)
			throw new IllegalArgumentException("Invalid flashlight server configuration");
		this.range = range;
		this.beamAngle = beamAngle;
		this.beamBrightness = beamBrightness;
		this.lensEffect = lensEffect;
		this.handOffset = handOffset;
		this.visibleBeam = visibleBeam;
		this.beamDensity = beamDensity;
		this.batteryLifeTime = batteryLifeTime;
	}

	private static boolean within(float value, float min, float max){
		return Float.isFinite(value) && value >= min && value <= max;
	}
}

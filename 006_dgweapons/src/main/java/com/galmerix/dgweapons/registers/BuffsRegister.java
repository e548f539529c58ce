package com.galmerix.dgweapons.registers;

/**
 * No buff is defined yet, so there is nothing to register.
 */
public class BuffsRegister {

	public static void register()
	{
	}
}

// Stand-in for the game host: the equipment slots of a living entity.
package net.minecraft.inventory;

public enum EntityEquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }

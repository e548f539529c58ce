/*
 * Builds an armour model on top of ModelBiped: the constructor creates fifteen ModelRenderer boxes
 * and hangs each one under one of the six inherited body parts. Each box has its own texture
 * offset, func_78790_a arguments and z angle, and fourteen of them scale with modelSize. The Part
 * fields are read only in the constructor, so afterwards the boxes are reached solely through
 * those inherited parts when func_78088_a calls the superclass.
 */
package com.galmerix.dgweapons.models;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class TestArmor extends ModelBiped {

	/**
	 * Set once in the constructor and read nowhere else once attached to a parent part.
	 */
	ModelRenderer Part_0;

	ModelRenderer Part_1;

	ModelRenderer Part_2;

	ModelRenderer Part_3;

	ModelRenderer Part_4;

	ModelRenderer Part_5;

	ModelRenderer Part_6;

	ModelRenderer Part_7;

	ModelRenderer Part_8;

	ModelRenderer Part_9;

	ModelRenderer Part_10;

	ModelRenderer Part_11;

	ModelRenderer Part_12;

	ModelRenderer Part_13;

	ModelRenderer Part_14;

	public TestArmor(float modelSize) {
		// The same 512 by 512 pair is written into field_78090_t and field_78089_u and passed to
		// func_78787_b on every part, so keep all of them in step when changing it.
		super(modelSize, 0.0F, 512, 512);
		field_78090_t = 512;
		field_78089_u = 512;

		// Every part repeats the same steps: texture offset, func_78790_a, func_78793_a at 0,0,0,
		// the 512 pair, field_78809_i true and setRotation with x and y zero, so only the offset,
		// box arguments and z angle tell the parts apart.
		Part_0 = new ModelRenderer(this, 71, 71);
		// The last argument is modelSize times a per-part factor of 1, 1.5, 2, 3 or 4; modelSize
		// 0.5 gives 1.0 here and 2.0 for Part_13.
		Part_0.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 4, 4, modelSize * 2);
		Part_0.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_0.func_78787_b(512, 512);
		Part_0.field_78809_i = true;
		setRotation(Part_0, 0.0F, 0.0F, 0.0F);

		Part_1 = new ModelRenderer(this, 95, 71);
		Part_1.func_78790_a(2.0F, -3.0F, -2.0F, 1, 1, 4, modelSize);
		Part_1.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_1.func_78787_b(512, 512);
		Part_1.field_78809_i = true;
		// Part_1 and Part_4 take z angles of equal size and opposite sign and are attached to
		// opposite parts, field_178724_i and field_178723_h.
		setRotation(Part_1, 0.0F, 0.0F, 0.3944444F);

		Part_2 = new ModelRenderer(this, 111, 71);
		Part_2.func_78790_a(-1.0F, 5.0F, -2.0F, 4, 1, 4, modelSize * 1.5f);
		Part_2.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_2.func_78787_b(512, 512);
		Part_2.field_78809_i = true;
		setRotation(Part_2, 0.0F, 0.0F, 0.0F);

		Part_3 = new ModelRenderer(this, 135, 71);
		Part_3.func_78790_a(-3.0F, 5.0F, -2.0F, 4, 1, 4, modelSize * 1.5f);
		Part_3.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_3.func_78787_b(512, 512);
		Part_3.field_78809_i = true;
		setRotation(Part_3, 0.0F, 0.0F, 0.0F);

		Part_4 = new ModelRenderer(this, 159, 71);
		Part_4.func_78790_a(-3.0F, -3.0F, -2.0F, 1, 1, 4, modelSize);
		Part_4.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_4.func_78787_b(512, 512);
		Part_4.field_78809_i = true;
		setRotation(Part_4, 0.0F, 0.0F, -0.3944444F);

		Part_5 = new ModelRenderer(this, 175, 71);
		Part_5.func_78790_a(2.0F, 0.0F, -2.0F, 2, 4, 4, modelSize * 2);
		Part_5.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_5.func_78787_b(512, 512);
		Part_5.field_78809_i = true;
		setRotation(Part_5, 0.0F, 0.0F, 0.0F);

		Part_6 = new ModelRenderer(this, 191, 71);
		Part_6.func_78790_a(0.0F, 0.0F, -2.0F, 2, 3, 4, modelSize * 1.5f);
		Part_6.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_6.func_78787_b(512, 512);
		Part_6.field_78809_i = true;
		setRotation(Part_6, 0.0F, 0.0F, 0.0F);

		Part_7 = new ModelRenderer(this, 207, 71);
		Part_7.func_78790_a(-4.0F, 11.0F, -2.0F, 8, 1, 4, modelSize * 2);
		Part_7.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_7.func_78787_b(512, 512);
		Part_7.field_78809_i = true;
		setRotation(Part_7, 0.0F, 0.0F, 0.0F);

		Part_8 = new ModelRenderer(this, 239, 71);
		Part_8.func_78790_a(0.5F, 2.2F, -2.0F, 1, 9, 1, modelSize * 1.5f);
		Part_8.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_8.func_78787_b(512, 512);
		Part_8.field_78809_i = true;
		setRotation(Part_8, 0.0F, 0.0F, 0.12217305F);

		Part_9 = new ModelRenderer(this, 70, 86);
		Part_9.func_78790_a(-2.0F, 8.0F, -2.0F, 4, 4, 4, modelSize * 3);
		Part_9.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_9.func_78787_b(512, 512);
		Part_9.field_78809_i = true;
		setRotation(Part_9, 0.0F, 0.0F, 0.0F);

		Part_10 = new ModelRenderer(this, 94, 80);
		Part_10.func_78790_a(-2.0F, 9.0F, -4.0F, 4, 3, 2, modelSize * 3);
		Part_10.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_10.func_78787_b(512, 512);
		Part_10.field_78809_i = true;
		setRotation(Part_10, 0.0F, 0.0F, 0.0F);

		// Part_11 and Part_12 copy Part_9 and Part_10 exactly, offsets included, so field_178721_j
		// and field_178722_k get identical boxes drawn from the same texture area.
		Part_11 = new ModelRenderer(this, 70, 86);
		Part_11.func_78790_a(-2.0F, 8.0F, -2.0F, 4, 4, 4, modelSize * 3);
		Part_11.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_11.func_78787_b(512, 512);
		Part_11.field_78809_i = true;
		setRotation(Part_11, 0.0F, 0.0F, 0.0F);

		Part_12 = new ModelRenderer(this, 94, 80);
		Part_12.func_78790_a(-2.0F, 9.0F, -4.0F, 4, 3, 2, modelSize * 3);
		Part_12.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_12.func_78787_b(512, 512);
		Part_12.field_78809_i = true;
		setRotation(Part_12, 0.0F, 0.0F, 0.0F);

		Part_13 = new ModelRenderer(this, 108, 82);
		Part_13.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize * 4);
		Part_13.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_13.func_78787_b(512, 512);
		Part_13.field_78809_i = true;
		setRotation(Part_13, 0.0F, 0.0F, 0.0F);

		Part_14 = new ModelRenderer(this, 156, 81);
		// The only part whose last argument ignores modelSize: it stays 0.1F at every size.
		Part_14.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, 0.1F);
		Part_14.func_78793_a(0.0F, 0.0F, 0.0F);
		Part_14.func_78787_b(512, 512);
		Part_14.field_78809_i = true;
		setRotation(Part_14, 0.0F, 0.0F, 0.0F);

		// Each part gets exactly one parent here; a part left out of these calls would not be
		// reached through any of the six inherited parts.
		field_78116_c.func_78792_a(Part_13);
		
		field_78115_e.func_78792_a(Part_5);
		field_78115_e.func_78792_a(Part_6);
		field_78115_e.func_78792_a(Part_7);
		field_78115_e.func_78792_a(Part_8);
		field_78115_e.func_78792_a(Part_14);

		field_178723_h.func_78792_a(Part_3);
		field_178723_h.func_78792_a(Part_4);

		field_178724_i.func_78792_a(Part_0);
		field_178724_i.func_78792_a(Part_1);
		field_178724_i.func_78792_a(Part_2);

		field_178721_j.func_78792_a(Part_9);
		field_178721_j.func_78792_a(Part_10);

		field_178722_k.func_78792_a(Part_11);
		field_178722_k.func_78792_a(Part_12);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// render all contents
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		// Runs after the superclass call with the same values, moving entity from first to last to
		// match the func_78087_a parameter order.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}

	/**
	 * Sets the rotation of a model part
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		// Writes absolute angles, replacing whatever the part held rather than adding to it.
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
}

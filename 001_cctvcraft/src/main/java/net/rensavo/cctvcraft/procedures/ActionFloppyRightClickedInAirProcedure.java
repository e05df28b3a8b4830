/*
 * Each call cycles the action stored on a floppy item stack under cctvcraftFloppyAction and tells
 * the player the new action. The order runs from empty or none, to remove_mode, to
 * remove_camera_mode, and back to none.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.rensavo.cctvcraft.CctvcraftModElements;

@CctvcraftModElements.ModElement.Tag
public class ActionFloppyRightClickedInAirProcedure extends CctvcraftModElements.ModElement {
	public ActionFloppyRightClickedInAirProcedure(CctvcraftModElements instance) {
		super(instance, 60);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entity ends the call with no change. The error is printed only when
		// the key is absent, not when it maps to null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure ActionFloppyRightClickedInAir!");
			return;
		}
		// This is checked after entity, so when both keys are missing only the entity message is
		// printed.
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				System.err
						.println("Failed to load dependency itemstack for procedure ActionFloppyRightClickedInAir!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		if (itemstack.func_196082_o().func_74779_i("cctvcraftFloppyAction").equals("") || itemstack
				.func_196082_o().func_74779_i("cctvcraftFloppyAction").equals("none")) {
			itemstack.func_196082_o().func_74778_a("cctvcraftFloppyAction", "remove_mode");
			// The chat message is sent only when this flag on the entity's world is false, while
			// the stored action changes either way.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity)
						.func_146105_b(new StringTextComponent((("The floppy is now in \"remove\" mode!"))), (false));
		} else if (itemstack.func_196082_o().func_74779_i("cctvcraftFloppyAction").equals("remove_mode")) {
			itemstack.func_196082_o().func_74778_a("cctvcraftFloppyAction", "remove_camera_mode");
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent((("The floppy is now in \"remove camera\" mode!"))), (false));
		} else {
			// Any value other than empty, none or remove_mode lands here, so remove_camera_mode or
			// an unknown string resets to none.
			itemstack.func_196082_o().func_74778_a("cctvcraftFloppyAction", "none");
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent((("The floppy no longer has any action enabled!"))), (false));
		}
	}
}
